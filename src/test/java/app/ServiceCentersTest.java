/*
 * Robolectric tests of reporting by phone from the claims screen, where the postal code in the
 * address store decides which service center is dialled or listed first. openClaims seeds that
 * store before the activity is built, so the screen reads the code from the start. started() reads
 * the next recorded activity intent to check what would be dialled, and the registry is also
 * queried directly to pin down its range ends.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.AddressStore;
import app.claim.ComponentProvider;
import app.claim.Profile;
import app.claim.ServiceCenterRegistry;
import app.claim.ZipCodeDialog;
import widgetlabs.amv.service.R;

/** Report by phone with the postal-code dialog (J8) and the service centers list (J23). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class ServiceCentersTest {

    /**
     * Looked up from the Robolectric application for each test instance; its address store is the
     * one the activity under test reads and writes.
     */
    private final ComponentProvider environment = EnvironmentLookup.requireEnvironment(RuntimeEnvironment.getApplication());
    private DashboardActivity activity;

    private void openClaims(String postalCode) {
        // null skips saving, so the store stays as the test found it.
        if (postalCode != null)
            environment.getAddressStore().saveAddress(new Profile(null, null, null, null, null, postalCode, null));
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Opens the claims screen through HelpTest's text tap and waits until its service-center
        // button exists.
        HelpTest.tap(root(), activity.getString(R.string.ttl_report_damage));
        Screens.waitFor(() -> activity.findViewById(R.id.btn_service_center) != null);
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent started() {
        // Returns and consumes the next recorded activity intent, or null when none was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void withoutAPostalCodeTheDialogTakesFiveDigitsStoresThemAndDialsThatCenter() {
        openClaims(null);
        // Saved after the screen opened and without a postal code, so the call button has no code
        // and must ask for one.
        environment.getAddressStore().saveAddress(new Profile("Köln", "max@example.org", "Max", "Muster", "0221 1", null, "Weg 1"));
        click(R.id.btn_service_center);
        ZipCodeDialog dialog = (ZipCodeDialog) activity.getSupportFragmentManager().findFragmentByTag("enter_postal_code");
        Button call = dialog.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
        // Four digits leave the call button disabled; five enable it.
        dialog.editText.setText("5066");
        assertFalse(call.isEnabled());
        dialog.editText.setText("50667");
        assertTrue(call.isEnabled());
        call.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AddressStore store = environment.getAddressStore();
        Profile stored = new Profile("Köln", "max@example.org", "Max", "Muster", "0221 1", "50667", "Weg 1");
        // The typed code is stored into the existing profile, which keeps all its other fields.
        assertEquals(stored, store.getAddress());
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // 50667 leads to the Cologne center, dialled with ACTION_DIAL and a tel: URI holding its
        // call number.
        assertEquals("tel:" + activity.getString(R.string.service_center_cologne_phone_number_call), dial.getDataString());
    }

    @Test
    public void theCentersListPutsTheUsersCenterFirstOrAsksForAPostalCode() {
        openClaims("70173");
        click(R.id.btn_service_centers);
        List<String> texts = Screens.texts(root());
        // Neighbours are read by index in the collected texts: the center's name right after the
        // label, and the "other centers" title three places after it, with one text between.
        int yours = texts.indexOf(activity.getString(R.string.lbl_your_service_center));
        assertEquals(activity.getString(R.string.service_center_stuttgart_name), texts.get(yours + 1));
        assertEquals(activity.getString(R.string.ttl_other_service_centers), texts.get(yours + 3));
        assertTrue(texts.contains(activity.getString(R.string.footer_service_center_determined_by_zip, "70173")));
        // The user's center appears exactly once, so it is not repeated among the other centers.
        assertEquals(1, texts.stream().filter(activity.getString(R.string.service_center_stuttgart_name)::equals).count());
        HelpTest.tap(root(), activity.getString(R.string.service_center_hamburg_name));
        assertEquals("tel:" + activity.getString(R.string.service_center_hamburg_phone_number_call), started().getDataString());

        // With the postal code cleared and the list popped, reopening it must show all centers
        // under one title and a footer asking for a code.
        environment.getAddressStore().saveAddress(new Profile(null, null, null, null, null, null, null));
        activity.getSupportFragmentManager().popBackStackImmediate();
        click(R.id.btn_service_centers);
        texts = Screens.texts(root());
        assertEquals(activity.getString(R.string.ttl_all_service_centers), texts.get(texts.indexOf(
                activity.getString(R.string.service_center_hamburg_name)) - 1));
        assertTrue(texts.contains(activity.getString(R.string.footer_please_enter_zip_for_service_center)));
    }

    @Test
    public void aCodeInNoRangeFindsNoCenterAndRangeEndsAreIncluded() {
        // "5500" lies in no center's range, so the call button starts nothing and the list has no
        // "your center" section.
        openClaims("5500");
        click(R.id.btn_service_center);
        assertNull(started());
        click(R.id.btn_service_centers);
        List<String> texts = Screens.texts(root());
        assertFalse(texts.contains(activity.getString(R.string.lbl_your_service_center)));
        assertTrue(texts.contains(activity.getString(R.string.service_center_nuernberg_name)));

        ServiceCenterRegistry registry = environment.getServiceCenterRegistry();
        // findCenter takes the code as an int: 5000 and 7000 sit at range ends and still match,
        // 99999 matches the last range, and 5001 falls between ranges.
        assertEquals(activity.getString(R.string.service_center_hamburg_name), registry.findCenter(5000).title);
        assertEquals(activity.getString(R.string.service_center_cologne_name), registry.findCenter(7000).title);
        assertEquals(activity.getString(R.string.service_center_nuernberg_name), registry.findCenter(99999).title);
        assertNull(registry.findCenter(5001));
    }
}
