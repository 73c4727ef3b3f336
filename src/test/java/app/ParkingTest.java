/*
 * Tests the parking reminder and the place picker on one dashboard per test: the first
 * openReminder call builds it, and later calls tap another tile on the same screen. Before each
 * test, the app's geocoder is stubbed to return one Hamburg address and FileProvider's cached
 * roots are cleared. Position fixes go through the shadow LocationManager, and camera captures are
 * answered by writing bytes into the model's temp photo file. Saved state is checked through a new
 * ParkingStore over the same preferences, so the assertions see what was persisted. The tests
 * cover saving, finding, sharing and deleting a spot, replacing and removing its photo, and
 * picking or typing a place.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.PlaceLikelihood;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.ComponentProvider;
import app.claim.LocationManagerImpl;
import app.claim.Parking;
import app.claim.ParkingPlacePickerFragment;
import app.claim.ParkingReminderFragment;
import app.claim.ParkingStore;
import widgetlabs.amv.service.R;

/** J21 parking reminder and J22 place picker, from the dashboard tile. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ComponentProvider environment = EnvironmentLookup.requireEnvironment(app);
    /**
     * Null until the first openReminder call, which builds the activity and keeps its decor view
     * in root.
     */
    private DashboardActivity dashboard;
    private View root;

    @Before
    public void geocoderAnswers() throws Exception {
        // The geocoder behind LocationManagerImpl's by-lazy property is read through its $delegate
        // field; getValue creates it if needed, so the stub sits on the instance the app uses.
        LocationManagerImpl locations = environment.getLocationManager();
        Field field = LocationManagerImpl.class.getDeclaredField("geocoder$delegate");
        field.setAccessible(true);
        Address address = new Address(Locale.GERMANY);
        address.setAddressLine(0, "Hauptstraße 1, 20095 Hamburg");
        shadowOf((Geocoder) ((kotlin.Lazy<?>) field.get(locations)).getValue()).setFromLocation(List.of(address));
        // FileProvider keeps each authority's roots in a static cache: this test's files dir is new.
        field = FileProvider.class.getDeclaredField("sCache");
        field.setAccessible(true);
        ((java.util.Map<?, ?>) field.get(null)).clear();
    }

    private void click(String text) {
        View view = Screens.withText(root, text);
        // On failure the message lists every text on screen, showing what was there instead.
        assertNotNull("no view shows " + text + " in " + Screens.texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the tile and returns the fragment in the container; the cast fails if the tap led
     * somewhere else.
     */
    private ParkingReminderFragment openReminder(int tileTitle) {
        if (dashboard == null) {
            dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            root = dashboard.getWindow().getDecorView();
        }
        click(dashboard.getString(tileTitle));
        return (ParkingReminderFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void moveTo(double latitude, double longitude) {
        // Each fix carries the current wall time, and idling delivers it to the listeners before
        // this method returns.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plays the camera. It waits for the capture request, checks that the output goes through the
     * app's FileProvider, writes three bytes into the model's temp photo file, and answers
     * RESULT_OK with an empty intent. The fragment must then place the photo under the store's
     * parkinglot directory with the same name and show it.
     */
    private File takePhoto(ParkingReminderFragment reminder, int button) throws Exception {
        click(dashboard.getString(button));
        Screens.waitFor(() -> shadowOf(dashboard).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        assertTrue(capture.getParcelableExtra("output").toString().startsWith("content://widgetlabs.amv.service.fileprovider/"));
        File taken = reminder.getModel().getTempPhotoFile();
        Files.write(taken.toPath(), new byte[] {1, 2, 3});
        shadowOf(dashboard).receiveResult(capture, Activity.RESULT_OK, new Intent());
        File stored = new File(environment.getStore().getDir("parkinglot"), taken.getName());
        Screens.waitFor(() -> stored.exists() && root.findViewById(R.id.photo).isShown());
        return stored;
    }

    @Test
    public void remindSaveFindShareAndDeleteTheSpot() throws Exception {
        ParkingReminderFragment reminder = openReminder(R.string.ttl_remind_parking_lot);
        // Opening the reminder asks for a set of permissions that includes fine location.
        ShadowActivity.PermissionsRequest asked = shadowOf(dashboard).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Discards any pending start-for-result, so that the later capture request is the next one
        // taken.
        shadowOf(dashboard).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grants are delivered by hand; the two zeros are PERMISSION_GRANTED for the two
        // permissions the request is expected to hold.
        dashboard.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {0, 0});
        moveTo(53.55, 9.99);
        TextView address = reminder.placeView.findViewById(android.R.id.text1);
        Screens.waitFor(() -> "Hauptstraße 1".equals(address.getText().toString()));

        // Tapping the notice label must put focus on the note field.
        click(dashboard.getString(R.string.lbl_notice));
        assertTrue(root.findViewById(R.id.txt_notice).hasFocus());
        TextView notice = root.findViewById(R.id.txt_notice);
        notice.setText("Ebene 2");
        // a correction keeps what is typed, its space too (the note is stored trimmed)
        notice.setText("Ebene ");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ebene ", notice.getText().toString());
        notice.setText("Ebene 2");
        File stored = takePhoto(reminder, R.string.lbl_capture_photo);

        // Saving persists the location and the note; a new ParkingStore reads them back from the
        // preferences.
        shadowOf(dashboard).clickMenuItem(R.id.act_save);
        shadowOf(Looper.getMainLooper()).idle();
        Parking saved = new ParkingStore(environment.getParkingStore().preferences).getParking();
        assertEquals(53.55, saved.location.latitude, 1e-9);
        assertEquals(9.99, saved.location.longitude, 1e-9);
        assertEquals("Ebene 2", saved.note);

        // The find tile opens the same fragment for viewing: the note and photo are shown, and the
        // marker and camera sit on the saved spot.
        reminder = openReminder(R.string.ttl_find_parking_lot);
        assertNotNull(Screens.withText(root, "Ebene 2"));
        assertTrue(root.findViewById(R.id.photo).isShown());
        LatLng marker = reminder.placeMarker.getPosition();
        assertEquals(53.55, marker.latitude, 1e-9);
        LatLng[] camera = new LatLng[1];
        // The camera target is read inside the callback, which the next line expects to have run
        // already.
        reminder.mapView.getMapAsync(map -> camera[0] = map.getCameraPosition().target);
        assertEquals(9.99, camera[0].longitude, 1e-9);

        // Tapping the photo starts a chooser whose wrapped intent streams the stored file.
        root.findViewById(R.id.photo).performClick();
        Intent photo = shadowOf(dashboard).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(photo.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith(stored.getName()));

        shadowOf(dashboard).clickMenuItem(R.id.act_share);
        Intent share = shadowOf(dashboard).getNextStartedActivity();
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("Hauptstraße 1"));
        // The shared text holds the address line and ends with the maps query for the saved
        // coordinates.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("?q=53.55,9.99"));

        shadowOf(dashboard).clickMenuItem(R.id.act_delete);
        shadowOf(Looper.getMainLooper()).idle();
        // Delete asks first. The positive button removes the photo file and the saved parking,
        // both from the live store and from the preferences, and the capture button comes back.
        Dialog question = ShadowDialog.getLatestDialog();
        ((AlertDialog) question).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> !stored.exists());
        assertNull(environment.getParkingStore().getParking());
        assertNull(new ParkingStore(environment.getParkingStore().preferences).getParking());
        assertNotNull(Screens.withText(root, dashboard.getString(R.string.lbl_capture_photo)));
    }

    @Test
    public void aRetakenPhotoReplacesTheStoredOneAndRemoveDeletesIt() throws Exception {
        // Granting the permission up front means no request interrupts the first capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ParkingReminderFragment reminder = openReminder(R.string.ttl_remind_parking_lot);
        File first = takePhoto(reminder, R.string.lbl_capture_photo);
        // Retaking through the refresh button stores a new file and deletes the first one; remove
        // then deletes the second.
        File second = takePhoto(reminder, R.string.lbl_refresh);
        assertFalse(first.exists());
        click(dashboard.getString(R.string.lbl_remove));
        Screens.waitFor(() -> !second.exists());
        assertNotNull(Screens.withText(root, dashboard.getString(R.string.lbl_capture_photo)));
    }

    /**
     * Every place gets the same likelihood of 0.5, so no ordering can come from it.
     */
    private static PlaceLikelihood place(String name, double latitude, double longitude) {
        return PlaceLikelihood.newInstance(Place.builder().setName(name).setLatLng(new LatLng(latitude, longitude)).build(), 0.5);
    }

    @Test
    public void pickerListsNearbyPlacesNearestFirstAndReturnsTheChoice() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The farther place is given first, so the nearest-first order has to come from the
        // picker. Measured from 53.55,9.99, a degree of latitude here is about 111.3 km, so 0.001°
        // gives 111 m and 0.01° gives 1113 m.
        Places.setCurrentPlaceLikelihoods(List.of(place("Parkhaus Nord", 53.56, 9.99), place("Tiefgarage Mitte", 53.551, 9.99)));
        openReminder(R.string.ttl_remind_parking_lot);
        moveTo(53.55, 9.99);
        click(dashboard.getString(R.string.lbl_place));
        Screens.waitFor(() -> Screens.withText(root, "Parkhaus Nord") != null);
        List<String> texts = Screens.texts(root);
        int first = texts.indexOf("Tiefgarage Mitte");
        // The texts come in pairs of name and distance, starting with the nearest place.
        assertEquals(List.of("Tiefgarage Mitte", "111 m", "Parkhaus Nord", "1113 m"), texts.subList(first, first + 4));
        click("Tiefgarage Mitte");
        Screens.waitFor(() -> root.findViewById(R.id.txt_place) != null);
        assertEquals("Tiefgarage Mitte", ((TextView) root.findViewById(R.id.txt_place)).getText().toString());

        click(dashboard.getString(R.string.lbl_place));
        Screens.waitFor(() -> Screens.withText(root, "Parkhaus Nord") != null);
        ParkingPlacePickerFragment picker = (ParkingPlacePickerFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The query is typed in lower case with spaces around it. The list then keeps only
        // Parkhaus Nord, and the offer to use the typed text shows it trimmed to nord.
        picker.getSearchView().setQuery(" nord ", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(Screens.withText(root, "Tiefgarage Mitte"));
        click(dashboard.getString(R.string.tpl_use_typed_place, "nord"));
        Screens.waitFor(() -> root.findViewById(R.id.txt_place) != null);
        assertEquals("nord", ((TextView) root.findViewById(R.id.txt_place)).getText().toString());
        shadowOf(dashboard).clickMenuItem(R.id.act_save);
        // The typed place is persisted in its trimmed form.
        assertEquals("nord", new ParkingStore(environment.getParkingStore().preferences).getParking().place);

        // once parked, the place is shown and no longer picked
        Screens.waitFor(() -> Screens.withText(root, dashboard.getString(R.string.ttl_find_parking_lot)) != null);
        // Once parked, the find screen shows the stored place, and the spot button can no longer
        // be tapped.
        openReminder(R.string.ttl_find_parking_lot);
        assertEquals("nord", ((TextView) root.findViewById(R.id.txt_place)).getText().toString());
        assertFalse(root.findViewById(R.id.btn_pick_spot).isClickable());
    }
}
