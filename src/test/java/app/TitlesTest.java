/*
 * Robolectric test that starts the dashboard, taps the tile labelled with the ttl_my_data string
 * and checks that the opened screen shows that same string both on its own toolbar and as the
 * support action bar's title. It then finds the toolbar's Up button, clicks it and expects the
 * fragment back stack to be empty with the dashboard's ttl_report_damage tile showing again.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import widgetlabs.amv.service.R;

/** Page titles: a screen's own toolbar becomes the action bar and shows its title; Up goes back. */
@RunWith(RobolectricTestRunner.class)
public class TitlesTest {

    @Test
    public void profileShowsItsTitleInItsToolbarAndUpReturnsToTheDashboard() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Runs the tasks queued on the main looper so the dashboard's fragment and its tiles exist
        // before the text is searched.
        shadowOf(Looper.getMainLooper()).idle();
        String title = dashboard.getString(R.string.ttl_my_data);
        View tile = Screens.withText(dashboard.getWindow().getDecorView(), title);
        assertNotNull(tile);
        while (!tile.hasOnClickListeners()) tile = (View) tile.getParent();
        tile.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Toolbar toolbar = dashboard.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals(title, String.valueOf(dashboard.getSupportActionBar().getTitle()));
        assertEquals(title, String.valueOf(toolbar.getTitle()));

        // The Up button has no id to find it by, so it is taken as an ImageButton child of the
        // toolbar. If there are several, the last one wins.
        ImageButton up = null;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) up = (ImageButton) toolbar.getChildAt(i);
        assertNotNull("no Up button", up);
        up.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty back stack together with a visible ttl_report_damage tile shows that Up went
        // back to the dashboard.
        assertEquals(0, dashboard.getSupportFragmentManager().getBackStackEntryCount());
        assertNotNull(Screens.withText(dashboard.getWindow().getDecorView(), dashboard.getString(R.string.ttl_report_damage)));
    }
}
