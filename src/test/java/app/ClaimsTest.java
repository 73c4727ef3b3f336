/*
 * Robolectric tests that drive DashboardActivity through the claims hub. They find views by the
 * text they show, click the nearest clickable ancestor and run the main looper after each step.
 * The page helpers pick the section page the ViewPager shows by matching each
 * ClaimSectionFragment's "section" argument to the pager's current item. storedDrafts reads drafts
 * straight from the form repository through a blocking coroutine call, so a test can tell when
 * typed values reach storage. Every UI test starts with openHub, which the other helpers need as
 * their starting screen.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.ClaimSectionFragment;
import app.claim.ComponentProvider;
import app.claim.EmptyValueMap;
import app.claim.InsuranceType;
import app.claim.Profile;
import app.claim.SavedForm;
import widgetlabs.amv.service.R;

/** Claims hub, a new claim from its form, its sections, drafts (J3, J4, J7, B2, B5). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class ClaimsTest {

    /**
     * Runs every main-looper task that is due now without moving the clock, so work posted with a
     * delay stays pending.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Texts are often plain labels inside a clickable row, so the click goes to the first ancestor
     * that has a click listener.
     */
    private static void click(View root, String text) {
        View view = Screens.withText(root, text);
        assertNotNull("no view shows " + text + " in " + Screens.texts(root), view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    /** The row of the list that holds the view showing this text. */
    private static View row(View root, String text) {
        // Climbs to the direct child of the RecyclerView, which is the list item, so a row's icon,
        // value and warning views can be found inside it.
        View view = Screens.withText(root, text);
        assertNotNull("no view shows " + text + " in " + Screens.texts(root), view);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** The view of the section page the pager shows, or null before it is there. */
    private static View page(DashboardActivity activity) {
        // The container must already hold the fragment with the pager. Otherwise host is null and
        // the next line throws.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ViewPager pager = host.requireView().findViewById(R.id.viewpager);
        // The pager also keeps neighbouring pages alive, so the child fragments are filtered down
        // to the one whose section index equals the shown item.
        for (Fragment child : host.getChildFragmentManager().getFragments())
            if (child instanceof ClaimSectionFragment && child.requireArguments().getInt("section") == pager.getCurrentItem())
                return child.requireView();
        return null;
    }

    /** Waits until the section page the pager shows holds this text; returns its view. */
    private static View page(DashboardActivity activity, String text) {
        // page is resolved again on each check and on return, because the shown page can still
        // change while the wait runs.
        Screens.waitFor(() -> page(activity) != null && Screens.withText(page(activity), text) != null);
        return page(activity);
    }

    /**
     * The label only locates the row. The text goes into that row's value field, and the idle lets
     * work posted by the field's listeners run.
     */
    private static void type(View page, String label, String text) {
        ((EditText) row(page, label).findViewById(R.id.txt_value)).setText(text);
        idle();
    }

    private static ComponentProvider environment() {
        return EnvironmentLookup.requireEnvironment(RuntimeEnvironment.getApplication());
    }

    /** The values of all stored drafts, as stored. */
    @SuppressWarnings("unchecked")
    private static String storedDrafts() throws InterruptedException {
        // runBlocking runs the suspend getForms on the test thread and blocks until it returns.
        // The lambda is the suspend block, and it hands its continuation on to getForms.
        List<SavedForm> drafts = (List<SavedForm>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> environment().getFormRepository().getForms(SavedForm.SavedFormType.draft, continuation));
        // All serialized drafts are joined into one string, so a contains check tells whether a
        // typed value is stored anywhere. String.valueOf turns a null into "null".
        return drafts.stream().map(draft -> String.valueOf(draft.serializedData)).collect(Collectors.joining());
    }

    private static DashboardActivity openHub() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        View root = dashboard.getWindow().getDecorView();
        // Opens the report-damage entry and waits for the "Glas" type, which the tests use as the
        // sign that the hub has loaded.
        click(root, dashboard.getString(R.string.ttl_report_damage));
        Screens.waitFor(() -> Screens.withText(root, "Glas") != null);
        return dashboard;
    }

    @Test
    public void newClaimIsFilledInTwoSectionsFlaggedReopenedFromTheHubAndDeleted() throws Exception {
        DashboardActivity activity = openHub();
        View root = activity.getWindow().getDecorView();
        for (String text : new String[]{"Service-Center anrufen", "Rechtsschutz-Center anrufen", "EASY-Ticket anfordern",
                "Kfz-Haftpflicht", "Hausrat", "Unfall"})
            assertNotNull(text, Screens.withText(root, text));

        click(root, "Glas");
        Screens.waitFor(() -> Screens.withText(root, "Schadenmelder") != null);
        // On a fresh claim, Schadenhergang carries the warning icon and Bankverbindung does not,
        // so only some sections count as required. Submit stays off while one is flagged.
        assertFalse(row(root, "Bankverbindung").findViewById(android.R.id.icon).isShown());
        assertTrue(row(root, "Schadenhergang").findViewById(android.R.id.icon).isShown());
        assertFalse(root.findViewById(R.id.btn_submit).isEnabled());

        click(root, "Schadenmelder");
        page(activity, "Vorname");
        type(page(activity), "Vorname", "Anna");
        // The draft is not yet written 150 ms after typing but is after another 100 ms. So the
        // save waits out a delay somewhere between 150 and 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertFalse(storedDrafts().contains("Anna"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Screens.waitFor(() -> { try { return storedDrafts().contains("Anna"); } catch (InterruptedException e) { throw new AssertionError(e); } });
        click(page(activity), activity.getString(R.string.lbl_next));
        page(activity, "E-Mail");
        // Nachname is typed and the page is left at once. The later reopen shows the value still
        // reaches the draft.
        type(page(activity), "Nachname", "Berg");
        activity.onBackPressed();
        Screens.waitFor(() -> Screens.withText(root, "Schadenmelder") != null);
        // The window's global focus listener count, taken once the section pages are closed, is
        // the baseline for the check after reopening.
        int focusListeners = focusListeners(activity);
        assertTrue(row(root, "Schadenhergang").findViewById(android.R.id.icon).isShown());
        assertFalse(root.findViewById(R.id.btn_submit).isEnabled());

        activity.onBackPressed();
        // A second "Glas" text means the hub lists the new draft next to the claim type.
        Screens.waitFor(() -> Screens.texts(root).stream().filter("Glas"::equals).count() == 2);
        click(root, "Glas");   // the draft row comes before the types
        Screens.waitFor(() -> Screens.withText(root, "Schadenmelder") != null);
        click(root, "Versicherungsnehmer");
        page(activity, "E-Mail");
        assertEquals("Berg", ((EditText) row(page(activity), "Nachname").findViewById(R.id.txt_value)).getText().toString());
        activity.onBackPressed();
        Screens.waitFor(() -> Screens.withText(root, "Schadenmelder") != null);
        // the section pages' views are gone, and so are their focus listeners on the window
        assertEquals(focusListeners, focusListeners(activity));

        // A draft holding values asks before deletion. Confirming returns to the hub, where one
        // "Glas" (the type) is left.
        shadowOf(activity).clickMenuItem(R.id.act_delete);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.msg_delete_draft)));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> Screens.withText(root, "Unfall") != null);
        assertEquals(1, Screens.texts(root).stream().filter("Glas"::equals).count());
    }

    private static int focusListeners(DashboardActivity activity) {
        // The listener list is a hidden field of ViewTreeObserver read by reflection. It is null
        // until a listener is first added, which counts as zero.
        Object listeners = ReflectionHelpers.getField(activity.getWindow().getDecorView().getViewTreeObserver(), "mOnGlobalFocusListeners");
        return listeners == null ? 0 : ((java.util.Collection<?>) listeners).size();
    }

    @Test
    public void emptyFormDataParcelsWithoutShiftingWhatFollows() {
        // A string written after the empty map must read back unchanged, which proves the map's
        // parcel form uses exactly the bytes it writes.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(EmptyValueMap.INSTANCE, 0);
        parcel.writeString("danach");
        parcel.setDataPosition(0);
        // readParcelable must produce an object equal to INSTANCE.
        assertEquals(EmptyValueMap.INSTANCE, parcel.readParcelable(EmptyValueMap.class.getClassLoader()));
        assertEquals("danach", parcel.readString());
        parcel.recycle();
    }

    private static String value(View page, String label) {
        // Read as a TextView, because yes/no and date values are shown in the same txt_value slot
        // as typed ones.
        return ((TextView) row(page, label).findViewById(R.id.txt_value)).getText().toString();
    }

    /** Answers a yes/no field in its dialog: 1 yes, 2 no. */
    private static void answer(View page, String label, int choice) {
        // Clicking the field opens a list dialog. The choice is passed as position and as id, and
        // the item view comes from the list's own adapter.
        click(page, label);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(choice, null, list), choice, choice);
        idle();
    }

    @Test
    public void hubShowsTheServiceCenterAndDialsTheLegalHotlineAndTheFirstTwoPagesAreFilledFromProfileAndPolicyWithUndo() throws Exception {
        // A stored profile is the source the autofill copies into the reporter and policyholder
        // pages.
        environment().getAddressStore().saveAddress(
                new Profile("Nürnberg", "anna@example.org", "Anna", "Berg", "0911 1234", "90402", "Hauptstr. 1"));
        // no household policy is stored: the private (VSP) one is taken
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> environment().getFormStorage()
                .insertEntry(InsuranceType.VspInsurance.INSTANCE, "VSP-77", "", continuation));
        DashboardActivity activity = openHub();
        View root = activity.getWindow().getDecorView();
        assertTrue(((TextView) root.findViewById(R.id.txt_service_center_number)).getText().toString().contains("911"));
        click(root, "Rechtsschutz-Center anrufen");
        // The hotline tap starts ACTION_DIAL, which only opens the dialer with the number, rather
        // than placing a call.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.legal_center_phone_number_call), dial.getDataString());

        click(root, "Was ist das EASY-Ticket?");
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.txt_easy_info)));
        ShadowDialog.getLatestDialog().dismiss();

        // Opening a type creates a draft. With no values in it, delete needs no confirmation.
        click(root, "Unfall");   // a draft without values goes without asking
        Screens.waitFor(() -> Screens.withText(root, "Schadenmelder") != null);
        shadowOf(activity).clickMenuItem(R.id.act_delete);
        Screens.waitFor(() -> Screens.withText(root, "Hausrat") != null);
        // The latest dialog is still the dismissed info dialog. A confirmation would have shown up
        // as a new, showing dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After the deletion only the type row "Unfall" is left, with no draft row.
        assertEquals(1, Screens.texts(root).stream().filter("Unfall"::equals).count());

        click(root, "Hausrat");
        Screens.waitFor(() -> Screens.withText(root, "Schadenmelder") != null);
        click(root, "Schadenmelder");
        page(activity, "Vorname");
        // Three seconds of clock time let the autofill's delayed work run before the values are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View page = page(activity);
        assertEquals("Anna", value(page, "Vorname"));
        assertEquals("90402", value(page, "Postleitzahl"));
        // The policyholder question is answered yes by the autofill, not by the user.
        assertEquals(activity.getString(R.string.txt_yes), value(page, "Sind Sie der Versicherungsnehmer?"));
        assertTrue(Screens.texts(page).contains(activity.getString(R.string.txt_profile_data_was_autocompleted)));
        activity.onBackPressed();
        Screens.waitFor(() -> Screens.withText(root, "Versicherungsnehmer") != null);
        click(root, "Versicherungsnehmer");
        page = page(activity, "E-Mail");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("Berg", value(page, "Nachname"));
        assertEquals("anna@example.org", value(page, "E-Mail"));
        // The number comes from the VSP entry inserted above, since no household policy is stored.
        assertEquals("VSP-77", value(page, "Versicherungsnummer"));
        click(page, activity.getString(R.string.lbl_undo));
        // The clock runs for three more seconds after undo, so a refill scheduled later would show
        // up. The fields must stay empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the undo holds while time passes
        assertEquals("", value(page, "Nachname"));
        assertEquals("", value(page, "Versicherungsnummer"));
        assertFalse(Screens.texts(page).contains(activity.getString(R.string.txt_profile_data_was_autocompleted)));
    }

    @Test
    public void conditionalFieldsDatesAndTableRowsFollowTheirRulesAndARowMissingItsRequiredValueFlagsTheSection() {
        DashboardActivity activity = openHub();
        View root = activity.getWindow().getDecorView();
        click(root, "Glas");
        Screens.waitFor(() -> Screens.withText(root, "Glasschaden") != null);
        // The glass-damage section is not flagged before any row exists.
        assertFalse(row(root, "Glasschaden").findViewById(android.R.id.icon).isShown());

        click(root, "Schadenhergang");
        page(activity, "Schadentag");
        // Dienststelle and Tagebuchnummer appear only while the police question is answered yes,
        // and they disappear again on no.
        assertEquals(null, Screens.withText(page(activity), "Dienststelle"));
        answer(page(activity), "Wurde die Polizei informiert?", 1);
        assertNotNull(Screens.withText(page(activity), "Dienststelle"));
        assertNotNull(Screens.withText(page(activity), "Tagebuchnummer"));
        answer(page(activity), "Wurde die Polizei informiert?", 2);
        assertEquals(null, Screens.withText(page(activity), "Dienststelle"));
        click(page(activity), "Schadentag");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(value(page(activity), "Schadentag").isEmpty());
        assertFalse(row(page(activity), "Schadentag").findViewById(R.id.img_warning_sign).isShown());

        click(page(activity), activity.getString(R.string.lbl_next));
        page(activity, "Beschädigte Scheiben");
        String add = activity.getString(R.string.lbl_add_entry);
        click(page(activity), add);
        // A freshly added table row lacks its required value, so it is flagged, and on return the
        // hub flags the whole section.
        assertTrue(row(page(activity), "Was ist beschädigt?").findViewById(R.id.img_warning_sign).isShown());
        activity.onBackPressed();
        Screens.waitFor(() -> Screens.withText(root, "Glasschaden") != null);
        assertTrue(row(root, "Glasschaden").findViewById(android.R.id.icon).isShown());

        click(root, "Glasschaden");
        page(activity, "Was ist beschädigt?");
        // img_left on a row removes that row.
        row(page(activity), "Was ist beschädigt?").findViewById(R.id.img_left).performClick();
        idle();
        assertEquals(null, Screens.withText(page(activity), "Was ist beschädigt?"));
        // After five adds there are five Glasart fields and the add button is gone, so the table
        // holds at most five rows.
        for (int i = 0; i < 5; i++) click(page(activity), add);
        assertEquals(5, Screens.texts(page(activity)).stream().filter("Glasart"::equals).count());
        assertEquals(null, Screens.withText(page(activity), add));
    }
}
