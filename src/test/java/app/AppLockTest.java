/*
 * Robolectric tests of the PIN-based app lock, driving the real screens: LaunchScreenActivity and
 * DashboardActivity show an unlock button until a biometric prompt succeeds, a switch under the
 * data menu turns the lock on and off through PincodeActivity, and PincodeActivity checks and
 * changes the stored PIN. Helpers click views, answer the shadow biometric prompt and drain the
 * main looper; the PinStore sets each test's starting state and checks what the screens stored.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBiometricPrompt;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.PinStore;
import widgetlabs.amv.service.R;

/** The app lock: unlocking with the biometric prompt, the access-protection switch and the PIN screen. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * The same PinStore the activities consult, so setting a PIN before building an activity makes
     * it start locked.
     */
    private final PinStore pins = EnvironmentLookup.requireEnvironment(RuntimeEnvironment.getApplication()).getPinStore();

    private static void idle() {
        // Runs posted main-looper work without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks, then answers the biometric prompt the app opened (through the real androidx prompt). */
    private static void clickAndAuthenticate(View view, boolean success) {
        view.performClick();
        idle();
        // Each click must open exactly one prompt and answering it must close it; the user-cancel
        // error answers the prompt as dismissed.
        assertNotNull("no prompt shown", ShadowBiometricPrompt.getCurrentPrompt());
        if (success) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Abbruch");
        idle();
        assertNull("another prompt shown", ShadowBiometricPrompt.getCurrentPrompt());
    }

    private static void clickPin(Activity pin, String digits) {
        // Button ids are looked up by name, so digit 2 clicks btn_number_2; the looper is drained
        // once after the whole entry.
        for (char digit : digits.toCharArray())
            pin.findViewById(pin.getResources().getIdentifier("btn_number_" + digit, "id", pin.getPackageName())).performClick();
        idle();
    }

    private static void tap(Activity activity, int text) {
        // Waits for the text to appear, then climbs from the text view to the nearest ancestor
        // with a click listener, since the label itself may not be clickable.
        Screens.waitFor(() -> Screens.withText(activity.getWindow().getDecorView(), activity.getString(text)) != null);
        View view = Screens.withText(activity.getWindow().getDecorView(), activity.getString(text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    @Test
    public void theLockScreenOpensTheDashboardOnlyAfterASuccessfulAuthentication() {
        pins.setPin("1234");
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        View unlock = launch.findViewById(R.id.btn_unlock);
        clickAndAuthenticate(unlock, false);
        // A cancelled prompt starts nothing and keeps the lock screen open.
        assertNull(shadowOf(launch).getNextStartedActivity());
        assertFalse(launch.isFinishing());

        clickAndAuthenticate(unlock, true);
        // Success starts DashboardActivity with the unlocked extra set and finishes the lock
        // screen.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("unlocked", false));
        assertTrue(launch.isFinishing());

        // A dashboard built from that intent shows no unlock overlay at all.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        idle();
        assertNull(dashboard.findViewById(R.id.btn_unlock));
    }

    @Test
    public void theDashboardOverlayGoesOnlyAfterAuthenticationAndComesBackAfterAStop() {
        pins.setPin("1234");
        // Built without the unlocked extra while a PIN is set, the dashboard opens behind its
        // overlay.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        idle();
        clickAndAuthenticate(dashboard.findViewById(R.id.btn_unlock), false);
        assertTrue(dashboard.findViewById(R.id.btn_unlock).isShown());

        clickAndAuthenticate(dashboard.findViewById(R.id.btn_unlock), true);
        // Success removes the overlay from the hierarchy rather than hiding it.
        assertNull(dashboard.findViewById(R.id.btn_unlock));

        // leaving for another app of this one (the PIN screen) keeps it unlocked; a plain stop locks it again
        tap(dashboard, R.string.ttl_my_data);
        tap(dashboard, R.string.btn_access_security);
        tap(dashboard, R.string.lbl_edit_passcode);
        assertEquals(PincodeActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        // The overlay is checked after each stop and restart, so the order of the two cycles
        // matters.
        controller.pause().stop().restart().resume();
        idle();
        assertNull(dashboard.findViewById(R.id.btn_unlock));
        controller.pause().stop().restart().resume();
        idle();
        assertTrue(dashboard.findViewById(R.id.btn_unlock).isShown());
    }

    @Test
    public void theSwitchTurnsTheLockOnAndOffOnlyAfterAuthentication() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        tap(dashboard, R.string.ttl_my_data);
        tap(dashboard, R.string.btn_access_security);
        Switch lock = dashboard.findViewById(R.id.tgl_pin_lock);
        // No PIN is set in this test, so the switch starts off.
        assertFalse(lock.isChecked());

        // Turning it on needs a successful prompt; a cancel leaves it off and stores nothing.
        clickAndAuthenticate(lock, false);
        assertFalse(lock.isChecked());
        assertFalse(pins.hasPin());

        // a face not recognised once leaves the prompt open for another try
        lock.performClick();
        idle();
        ShadowBiometricPrompt.failCurrentSessionOnce();
        idle();
        // The click has already checked the switch; one failed attempt does not uncheck it.
        assertTrue(lock.isChecked());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        idle();
        // the user then picks the PIN on the PIN screen, entering it twice
        Intent enable = shadowOf(dashboard).getNextStartedActivity();
        // Success alone stores no PIN; it starts PincodeActivity in enable mode.
        assertEquals(PincodeActivity.Mode.enable, enable.getSerializableExtra("mode"));
        assertFalse(pins.hasPin());
        PincodeActivity pin = Robolectric.buildActivity(PincodeActivity.class, enable).setup().get();
        // Two equal entries finish the PIN screen, store the PIN and leave the switch on.
        clickPin(pin, "2468");
        clickPin(pin, "2468");
        assertTrue(pin.isFinishing());
        assertTrue(pins.checkPin("2468"));
        assertTrue(lock.isChecked());

        // Turning it off also needs a successful prompt; only then is the PIN removed.
        clickAndAuthenticate(lock, false);
        assertTrue(lock.isChecked());
        assertTrue(pins.hasPin());

        clickAndAuthenticate(lock, true);
        assertFalse(lock.isChecked());
        assertFalse(pins.hasPin());
    }

    @Test
    public void thePinScreenChecksTheStoredPinAndChangesItInEditMode() {
        pins.setPin("1234");
        // The unlocked extra skips the overlay, so the menu can be reached directly.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class,
                new Intent().putExtra("unlocked", true)).setup().get();
        tap(dashboard, R.string.ttl_my_data);
        tap(dashboard, R.string.btn_access_security);
        tap(dashboard, R.string.lbl_edit_passcode);
        Intent edit = shadowOf(dashboard).getNextStartedActivity();

        PincodeActivity pin = Robolectric.buildActivity(PincodeActivity.class, edit).setup().get();
        TextView title = pin.findViewById(android.R.id.title);
        TextView input = pin.findViewById(android.R.id.input);
        assertEquals(pin.getString(R.string.ttl_enter_current_pincode), title.getText().toString());
        // A wrong current PIN clears the input and keeps asking for the current one.
        clickPin(pin, "1111");
        assertEquals("", input.getText().toString());
        assertEquals(pin.getString(R.string.ttl_enter_current_pincode), title.getText().toString());
        clickPin(pin, "1234");
        // The screen then asks for a new PIN and for its confirmation, changing the title each
        // time.
        assertEquals(pin.getString(R.string.ttl_enter_new_pincode), title.getText().toString());
        clickPin(pin, "5678");
        assertEquals(pin.getString(R.string.ttl_confirm_new_pincode), title.getText().toString());
        // a different repetition starts the new PIN again
        clickPin(pin, "5679");
        assertEquals(pin.getString(R.string.ttl_enter_new_pincode), title.getText().toString());
        clickPin(pin, "5678");
        clickPin(pin, "5678");
        assertTrue(pin.isFinishing());
        // Edit mode ends with RESULT_OK, the unlocked extra, and the new PIN stored.
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());
        assertTrue(shadowOf(pin).getResultIntent().getBooleanExtra("unlocked", false));
        assertTrue(pins.checkPin("5678"));

        // Without an intent the screen checks the stored PIN: the old one no longer finishes it,
        // and its input is cleared, since the next three digits show alone.
        PincodeActivity unlock = Robolectric.buildActivity(PincodeActivity.class).setup().get();
        input = unlock.findViewById(android.R.id.input);
        clickPin(unlock, "1234");
        assertFalse(unlock.isFinishing());
        clickPin(unlock, "569");
        assertEquals("569", input.getText().toString());
        // btn_remove drops the last digit, so 569 becomes 56 and 78 completes the stored 5678.
        unlock.findViewById(R.id.btn_remove).performClick();
        assertEquals("56", input.getText().toString());
        clickPin(unlock, "78");
        assertTrue(unlock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }
}
