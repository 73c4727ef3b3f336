/*
 * Robolectric tests of app start-up with native graphics: the splash screen starts the dashboard
 * after two seconds of looper time, a back press on it cancels that start, and a stored PIN keeps
 * the lock screen up instead. Screens.show returns the shown texts, which the first test searches
 * for the eight tile titles.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.claim.ComponentProvider;
import app.AMVServiceApplication.EnvironmentLookup;

import widgetlabs.amv.service.R;

/** The start, as the README runs it: launcher, splash, 2 s, dashboard; or the lock screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void startReachesTheDashboardWithItsEightTiles() {
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        Screens.show("launch", launch);
        // Exactly the two-second delay is advanced before the dashboard start is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        // The dashboard is built from the intent the splash started.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = Screens.show("dashboard", dashboard);
        // Each of the eight tile titles must be among the texts shown.
        for (int title : Arrays.asList(R.string.ttl_report_damage, R.string.ttl_service_contact,
                R.string.ttl_emergency_help, R.string.ttl_my_data, R.string.ttl_remind_parking_lot,
                R.string.ttl_about_us, R.string.ttl_tipps_in_damage_case, R.string.ttl_imprint))
            assertTrue(texts.contains(dashboard.getString(title)));
    }

    @Test
    public void backOnTheSplashLeavesTheAppWithoutTheDashboardComingUpLater() {
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        // Back finishes the splash at once; advancing two seconds then shows the delayed start
        // never runs.
        launch.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(launch.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void withTheAppLockOnTheLockScreenShowsAndTheDashboardIsNotOpened() {
        // an earlier version kept its settings in the plain preferences: they move to the encrypted ones
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pinlock_pin", "1234").putStringSet("parking_history", Collections.singleton("Hbf")).commit();
        ComponentProvider environment = EnvironmentLookup.requireEnvironment(RuntimeEnvironment.getApplication());
        // Both moved values are read back through the PinStore: the PIN via checkPin, the set via
        // its own preferences.
        assertTrue(environment.getPinStore().checkPin("1234"));
        assertEquals(Collections.singleton("Hbf"), environment.getPinStore().preferences.getStringSet("parking_history", null));
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        Screens.show("lock", launch);
        // Three seconds passes the splash delay, so an absent start means the lock holds it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The unlock button must be visible, not just present.
        assertTrue(launch.findViewById(R.id.btn_unlock).isShown());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }
}
