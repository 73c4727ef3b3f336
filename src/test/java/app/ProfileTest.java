/*
 * Robolectric tests that drive the dashboard's profile tile through its rendered views. Each test
 * builds DashboardActivity, opens the profile and then moves around by finding views by their
 * exact visible text. It clicks the nearest clickable ancestor of such a view and idles the main
 * looper, so that posted work and fragment transactions run before the next lookup. Form inputs
 * are reached from their title label by climbing to the row that holds a txt_value view, and back
 * navigation pops the fragment back stack directly. The tests check which fragment fills
 * fragment_container, what a form keeps after it is left, how recycled rows show values, and how
 * policy numbers are added, edited, checked and deleted.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.DamageReportsFragment;
import app.claim.DocumentsFragment;
import app.claim.EditPincodeFragment;
import app.claim.InsuranceRepository;
import app.claim.Profile;
import app.claim.ProfileFragment;
import widgetlabs.amv.service.R;

/** The profile tile: its sections, personal data and policy numbers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ProfileTest {

    /**
     * Set by openProfile, which must run first in every test, since all helpers read the window
     * and the strings through this activity.
     */
    private DashboardActivity dashboard;

    /** The dashboard, unlocked, with the profile tile clicked. */
    private void openProfile() {
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // the dashboard's posted work finish before the tile is searched for.
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        tap(dashboard.getString(R.string.ttl_my_data));
        // The profile's data row appearing marks the profile screen as open; without this wait the
        // first lookup in a test could run against the dashboard.
        Screens.waitFor(() -> withText(dashboard.getString(R.string.btn_profile_data)) != null);
    }

    private View root() {
        return dashboard.getWindow().getDecorView();
    }

    /**
     * Idles before searching so that a lookup made right after a click sees the views that click
     * produced; returns null when no shown view carries exactly this text.
     */
    private View withText(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.withText(root(), text);
    }

    /** Clicks the view showing this text, or the nearest ancestor that takes clicks. */
    private void tap(String text) {
        // Fails through Screens.waitFor's timeout if the text never appears; the loop below then
        // walks up until it reaches a view with a click listener, so a label inside a clickable
        // row clicks the row.
        Screens.waitFor(() -> withText(text) != null);
        View view = withText(text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The input of the form field titled so. */
    private EditText field(String title) {
        Screens.waitFor(() -> withText(title) != null);
        View row = withText(title);
        while (row.findViewById(R.id.txt_value) == null) row = (View) row.getParent();
        return row.findViewById(R.id.txt_value);
    }

    private void type(String title, String value) {
        // The text is set on the EditText itself, so any watcher the form attached sees the change
        // as if it were typed; the idle runs whatever that watcher posts.
        field(title).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String valueOf(String title) {
        return field(title).getText().toString();
    }

    private void back() {
        // Pops the top back-stack entry, as the back key would for a fragment, and leaves the
        // activity running.
        dashboard.getSupportFragmentManager().popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps "Speichern" in the form's toolbar. */
    private void save() {
        tap(dashboard.getString(R.string.lbl_save));
    }

    /** Picks the option at this index (0 = no value) in the select dialog of the field titled so; returns its label. */
    private String choose(String title, int index) {
        // Tapping the field's title opens its select dialog; getLatestDialog returns the most
        // recently shown dialog, so no other dialog may open between the tap and this line.
        tap(title);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // A negative index stands for the last entry, e.g. with 4 entries -1 becomes 3.
        if (index < 0) index = list.getAdapter().getCount() - 1;
        String label = list.getAdapter().getItem(index).toString();
        // performItemClick with the adapter's view for that position fires the dialog's item
        // listener, which is how the choice reaches the form.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        shadowOf(Looper.getMainLooper()).idle();
        return label;
    }

    @Test
    public void profileShowsItsSectionsAndPersonalDataIsKept() {
        openProfile();
        List<String> texts = Screens.texts(root());
        for (int title : new int[]{R.string.btn_profile_data, R.string.ttl_policyNumbers, R.string.ttl_photoDocumentation,
                R.string.ttl_youngAndHome, R.string.ttl_damage_reports, R.string.btn_access_security})
            assertTrue(texts.contains(dashboard.getString(title)));
        // rows and screens are parallel arrays: the row at index i must open the fragment at index
        // i, and back() returns to the profile before the next row is tapped.
        int[] rows = {R.string.ttl_photoDocumentation, R.string.ttl_damage_reports, R.string.btn_access_security};
        Class<?>[] screens = {DocumentsFragment.class, DamageReportsFragment.class, EditPincodeFragment.class};
        for (int i = 0; i < rows.length; i++) {
            tap(dashboard.getString(rows[i]));
            assertEquals(screens[i], dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
            back();
        }

        tap(dashboard.getString(R.string.btn_profile_data));
        type(dashboard.getString(R.string.form_first_name), "Erika");
        type(dashboard.getString(R.string.form_last_name), "Mustermann");
        // Seven digits are typed, but only the first five are read back below, so the field keeps
        // at most five characters.
        type(dashboard.getString(R.string.form_zip_code), "1234567");
        // The form is left without saving; the values typed are still expected when it is opened
        // again.
        back();
        assertTrue(dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ProfileFragment);

        tap(dashboard.getString(R.string.btn_profile_data));
        assertEquals("Erika", valueOf(dashboard.getString(R.string.form_first_name)));
        assertEquals("Mustermann", valueOf(dashboard.getString(R.string.form_last_name)));
        assertEquals("12345", valueOf(dashboard.getString(R.string.form_zip_code)));
    }

    /** On a short screen the rows are reused while the form scrolls: each shows its whole value. */
    @Test
    @Config(qualifiers = "h240dp")
    public void aRowThatShowedThePostalCodeShowsALongValueWhole() {
        // Stores a filled profile before the activity is built, so the data form opens with every
        // field already set.
        EnvironmentLookup.requireEnvironment(RuntimeEnvironment.getApplication()).getAddressStore().saveAddress(new Profile(
                "Hamburg", "friederike@example.org", "Friederike", "Musterfrau", "040 1234567", "20457", "Am Sandtorkai 27"));
        openProfile();
        tap(dashboard.getString(R.string.btn_profile_data));
        RecyclerView list = dashboard.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                .requireView().findViewById(android.R.id.list);
        list.setItemViewCacheSize(0);   // a row that leaves is reused for the next one to come in
        // 16 steps of 40 pixels down, then 16 up: 640 pixels each way on the h240dp screen, so
        // rows leave the screen and are bound again to other fields.
        for (int step = 0; step < 32; step++) {   // to the end of the form and back
            list.scrollBy(0, step < 16 ? 40 : -40);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the round trip the first-name row must show its full stored value, not one shaped
        // by the postal-code field its view may have shown on the way.
        assertEquals("Friederike", valueOf(dashboard.getString(R.string.form_first_name)));
    }

    @Test
    public void policyNumbersOfAKnownTypeAreAddedEditedAndDeleted() {
        openProfile();
        tap(dashboard.getString(R.string.ttl_policyNumbers));
        tap(dashboard.getString(R.string.lbl_add));
        // the types are the repository's menu entries: VSP first, then glass, which has a claim form
        InsuranceRepository insurances = EnvironmentLookup.requireEnvironment(dashboard).getInsuranceRepository();
        // Dialog entry 0 is "no value", so dialog index 2 is menuItems.get(1); the returned label
        // must equal that menu entry's name.
        assertEquals(insurances.menuItems.get(1).name, choose(dashboard.getString(R.string.form_policy), 2));
        // The list row shows the type's shortName, found by looking up the insurance for the
        // chosen menu entry's type.
        String type = insurances.findInsurance(insurances.menuItems.get(1).type).shortName;
        type(dashboard.getString(R.string.form_policy_number), "KH-100");
        save();
        // Saving closes the form; the add button being shown again marks the list as back.
        Screens.waitFor(() -> withText(dashboard.getString(R.string.lbl_add)) != null);
        assertNotNull(withText("KH-100"));
        assertNotNull(withText(type));

        // Tapping the saved number reopens its form with the stored value filled in.
        tap("KH-100");
        assertEquals("KH-100", valueOf(dashboard.getString(R.string.form_policy_number)));
        type(dashboard.getString(R.string.form_policy_number), "KH-200");
        type(dashboard.getString(R.string.form_note), "Zweitwagen");
        save();
        Screens.waitFor(() -> withText(dashboard.getString(R.string.lbl_add)) != null);
        assertNotNull(withText("KH-200"));
        assertNull(withText("KH-100"));
        // With a note, the row shows the short name followed by the note in parentheses; the old
        // number is gone, so the entry was edited rather than added again.
        assertNotNull(withText(type + " (Zweitwagen)"));

        // back on the profile, the stored number is on top with the edit button
        back();
        Screens.waitFor(() -> withText("KH-200") != null);
        // Opens the number list again through the profile's manage row, where the remove buttons
        // are.
        tap(dashboard.getString(R.string.ttl_manage_policy_numbers));
        Screens.waitFor(() -> withText(dashboard.getString(R.string.lbl_add)) != null);

        View row = withText("KH-200");
        while (row.findViewById(R.id.btn_remove) == null) row = (View) row.getParent();
        row.findViewById(R.id.btn_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The question is qst_delete_policy_number formatted with both the number and the type's
        // menu name.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView())
                .contains(dashboard.getString(R.string.qst_delete_policy_number, "KH-200", insurances.menuItems.get(1).name)));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A wait instead of an assert, since the row disappears only once the list has updated
        // after the confirmation.
        Screens.waitFor(() -> withText("KH-200") == null);
    }

    @Test
    public void aPolicyNumberOfTypeOtherNeedsItsNumberAndKeepsItsName() {
        openProfile();
        tap(dashboard.getString(R.string.ttl_policyNumbers));
        tap(dashboard.getString(R.string.lbl_add));
        Screens.waitFor(() -> withText(dashboard.getString(R.string.form_policy)) != null);
        // The name field is absent until a type is chosen.
        assertNull(withText(dashboard.getString(R.string.form_name)));
        // -1 picks the dialog's last entry, the "other" type, after which the name field is shown.
        choose(dashboard.getString(R.string.form_policy), -1);
        type(dashboard.getString(R.string.form_name), "Hausrat Extra");
        save();
        // Saving without a number shows a dialog naming the policy-number field; the form stays
        // open, so after dismissing it the number is typed and saved again.
        Dialog missing = ShadowDialog.getLatestDialog();
        assertTrue(missing.isShowing());
        assertTrue(Screens.texts(missing.getWindow().getDecorView()).toString()
                .contains(dashboard.getString(R.string.form_policy_number)));
        missing.dismiss();

        type(dashboard.getString(R.string.form_policy_number), "HR-7");
        save();
        Screens.waitFor(() -> withText(dashboard.getString(R.string.lbl_add)) != null);
        assertNotNull(withText("HR-7"));
        assertNotNull(withText("Hausrat Extra"));
        tap("HR-7");
        assertEquals("Hausrat Extra", valueOf(dashboard.getString(R.string.form_name)));
        // Reopened, the entry keeps its typed name and shows the "others" type label.
        assertNotNull(withText(dashboard.getString(R.string.txt_others)));
    }
}
