/*
 * Tests the emergency help screen through Robolectric: its section rows, the dialogs that choose a
 * hotline or open roadside assistance, the info icons that lead to a help page and to the
 * emergency numbers list, and the own-position map with its share action. Each test gets a new
 * dashboard from the field initializer, because JUnit builds a new instance for every test. tap()
 * and dialogButton() idle the main looper after clicking so that fragment transactions and dialogs
 * settle. dialed() consumes one started activity and expects a dial intent. The location test
 * takes hold of the geocoder inside the app's location manager to stub its answers, then feeds
 * position fixes through the shadow LocationManager.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.EmergencyNumbersFragment;
import app.claim.HelpFragment;
import app.claim.HelpPageFragment;
import app.claim.LocationManagerImpl;
import app.claim.RoadsideAssistanceFragment;
import kotlin.Lazy;
import widgetlabs.amv.service.R;

/** Emergency help (J13), international emergency numbers (J14), digital roadside assistance (J15). */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Built and set up at construction, so every test starts on the dashboard.
     */
    private final DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

    /** Taps the shown view with this text, or its nearest clickable ancestor. */
    static void tap(View root, CharSequence text) {
        // Needs both a view with this text and an ancestor with a click listener; the climb casts
        // each parent to View and has no stop at the root.
        View view = Screens.withText(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private HelpFragment openHelp() {
        tap(root(), activity.getString(R.string.ttl_emergency_help));
        return (HelpFragment) shown();
    }

    /** The section row whose title is this string. */
    private View row(int title) {
        // The section title sits two levels below its row view, which holds the click listener and
        // the info icon.
        return (View) Screens.withText(root(), activity.getString(title)).getParent().getParent();
    }

    private static String dialed() {
        // Consumes the next started activity, so each call matches one tap; getSchemeSpecificPart
        // drops the "tel" scheme and leaves just the number.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        return intent.getData().getSchemeSpecificPart();
    }

    /**
     * Clicks a button of the most recent dialog, then idles so the button's action runs before the
     * next assertion.
     */
    private void dialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void helpListsTheHotlinesCallsThroughTheCoverageDialogsAndOpensRoadsideAssistance() {
        openHelp();
        List<String> texts = Screens.texts(root());
        for (int title : new int[] {R.string.help_car_coverage, R.string.help_section_emergency,
                R.string.help_home_coverage, R.string.help_mobility_coverage, R.string.help_travel_assistance})
            assertTrue(texts.contains(activity.getString(title)));

        // The home coverage row dials at once, without a dialog.
        row(R.string.help_home_coverage).performClick();
        assertEquals(activity.getString(R.string.amv_service_home_coverage_hotline), dialed());

        // The car coverage row asks first: positive dials the car hotline, and negative, further
        // below, opens roadside assistance instead.
        row(R.string.help_car_coverage).performClick();
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.amv_service_car_coverage_hotline), dialed());

        // The mobility dialog chooses between two hotlines: negative gives the number for other
        // countries and positive the one for Germany.
        row(R.string.help_mobility_coverage).performClick();
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(activity.getString(R.string.amv_service_mobility_coverage_hotline_others), dialed());
        row(R.string.help_mobility_coverage).performClick();
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.amv_service_mobility_coverage_hotline_germany), dialed());

        row(R.string.help_car_coverage).performClick();
        dialogButton(AlertDialog.BUTTON_NEGATIVE);
        RoadsideAssistanceFragment roadside = (RoadsideAssistanceFragment) shown();
        WebView web = roadside.webView;
        assertEquals(activity.getString(R.string.amv_drsa_url), shadowOf(web).getLastLoadedUrl());
        // The roadside page needs both JavaScript and DOM storage; the browser action passes the
        // same URL to an outside activity.
        assertTrue(web.getSettings().getJavaScriptEnabled() && web.getSettings().getDomStorageEnabled());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.act_browser));
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getString(R.string.amv_drsa_url), browser.getDataString());
    }

    @Test
    public void infoActionsOpenTheCoveragePageAndTheEmergencyNumbersWhichDialOnTap() {
        openHelp();
        // A row's second icon is its info action; for travel assistance it opens a web page ending
        // in travelassistance.html.
        row(R.string.help_travel_assistance).findViewById(android.R.id.icon2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        HelpPageFragment page = (HelpPageFragment) shown();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("travelassistance.html"));

        // Popping the back stack returns to the help list before the next row is looked up.
        activity.getSupportFragmentManager().popBackStackImmediate();
        row(R.string.help_section_emergency).findViewById(android.R.id.icon2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof EmergencyNumbersFragment);
        // The name and number arrays run in parallel, so the name at index 1 dials the number at
        // index 1; the list has one item per name.
        String[] names = activity.getResources().getStringArray(R.array.emergency_countries_names);
        String[] numbers = activity.getResources().getStringArray(R.array.emergency_countries_numbers);
        List<String> texts = Screens.texts(root());
        assertEquals(names.length, ((EmergencyNumbersFragment) shown()).recyclerView.getAdapter().getItemCount());
        assertTrue(texts.contains(names[0]) && texts.contains(names[1]));
        tap(root(), names[1]);
        assertEquals(numbers[1], dialed());
    }

    /** On a phone-sized screen, where the sections leave room for the map below them. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void theOwnPositionShowsItsAddressAndIsSharedWithTheMapsLink() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManagerImpl locations = EnvironmentLookup.requireEnvironment(app).getLocationManager();
        // Kotlin keeps a by-lazy property in a field named after it with $delegate. getValue
        // creates the geocoder if it does not exist yet, so the stub below lands on the same
        // instance the app queries.
        Field lazy = LocationManagerImpl.class.getDeclaredField("geocoder$delegate");
        lazy.setAccessible(true);
        Geocoder geocoder = (Geocoder) ((Lazy<?>) lazy.get(locations)).getValue();
        HelpFragment help = openHelp();
        // Before any position fix, the share action is hidden.
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.act_share).isVisible());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        Address address = new Address(Locale.GERMANY);
        // The single line "Hauptstraße 1, 20095 Hamburg" appears split at the comma into two lines
        // and is shared as "Hauptstraße 1,\n20095 Hamburg".
        address.setAddressLine(0, "Hauptstraße 1, 20095 Hamburg");
        shadowOf(geocoder).setFromLocation(Collections.singletonList(address));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(53.55);
        location.setLongitude(10.0);
        location.setTime(System.currentTimeMillis());
        // Both the wall time and the elapsed realtime are set to now so that the fix is current.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(manager).simulateLocation(location);
        Screens.waitFor(() -> help.marker != null);
        assertEquals("Hauptstraße 1", help.getAddressLine1().getText().toString());
        assertEquals("20095 Hamburg", help.getAddressLine2().getText().toString());
        assertEquals(53.55, help.marker.getPosition().latitude, 1e-9);
        // The phone-sized qualifier leaves the map a positive height below the sections.
        assertTrue(help.mapView.getHeight() > 0);
        // The maps link adds the coordinates as q=lat,lng, printed as doubles, so a longitude of
        // 10 becomes 10.0.
        String link = activity.getString(R.string.google_maps_url) + "?q=53.55,10.0";
        // Idling lets the menu refresh, so share becomes visible once an address is known.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.act_share).isVisible());
        assertTrue(shadowOf(activity).clickMenuItem(R.id.act_share));
        // With an address, share opens a chooser wrapping a text intent made of the template, the
        // two address lines and the link.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(activity.getString(R.string.tpl_my_location) + "Hauptstraße 1,\n20095 Hamburg\n" + link, text);

        // to a section's page and back: the map holds its one marker
        row(R.string.help_travel_assistance).findViewById(android.R.id.icon2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().popBackStackImmediate();
        Screens.waitFor(() -> help.marker != null);
        // The one-element array carries the count out of the callback; the assertion relies on the
        // callback having run by then.
        int[] markers = new int[1];
        help.mapView.getMapAsync(map -> markers[0] = map.getMarkers().size());
        assertEquals(1, markers[0]);

        // a place without an address: the marker goes and share opens the maps link itself
        shadowOf(geocoder).setFromLocation(Collections.emptyList());
        // A copy of the last fix, moved north and made one minute later on both clocks, so it is
        // newer than the first fix.
        location = new Location(location);
        location.setLatitude(53.56);
        location.setTime(location.getTime() + 60_000);
        location.setElapsedRealtimeNanos(location.getElapsedRealtimeNanos() + 60_000_000_000L);
        shadowOf(manager).simulateLocation(location);
        // When the geocoder returns no address, the marker is cleared, and share then opens the
        // maps link directly with ACTION_VIEW.
        Screens.waitFor(() -> help.marker == null);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.act_share));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(activity.getString(R.string.google_maps_url) + "?q=53.56,10.0", view.getDataString());
    }
}
