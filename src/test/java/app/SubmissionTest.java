/*
 * Robolectric tests of claim submission from draft to server. Drafts are written through the app's
 * form repository, and the dashboard is opened onto a draft's review page. Submit starts
 * ClaimSubmissionService, which Robolectric only records, so runService builds and runs it against
 * a ClaimServer on port 8080. The tests check the JSON and photos the server received, the dialogs
 * shown after sending or failing, the offer to update the profile, and the history of drafts and
 * sent claims. Kotlin suspend functions of the repositories are called through run, which blocks
 * on runBlocking.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.ClaimFragment;
import app.claim.ClaimSectionsFragment;
import app.claim.ClaimSubmissionFragment;
import app.claim.ComponentProvider;
import app.claim.DamageReportsFragment;
import app.claim.DashboardFragment;
import app.claim.SentClaimFragment;
import app.claim.FormValues;
import app.claim.InsuranceRequest;
import app.claim.InsuranceType;
import app.claim.PolicyNumber;
import app.claim.SavedForm;
import app.support.ClaimFormUtils;
import claimserver.ClaimServer;
import json.JsonObject;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import widgetlabs.amv.service.R;

/** J6/B1/J9/J10: review and submit a claim to the claim server (stand-in), history and sent claims. */
@RunWith(RobolectricTestRunner.class)
public class SubmissionTest {

    /** A household claim as the user fills it: reporter is the policyholder, one damaged item. */
    private static final String HOUSEHOLD = "{\"SMeldung\":true,\"SonsVorname\":\"Erika\",\"SonsName\":\"Muster\","
            + "\"SonsStrasse\":\"Hauptstr. 1\",\"SonsPLZ\":\"12345\",\"SonsOrt\":\"Berlin\",\"SonsTel\":\"030123\","
            + "\"VersVorname\":\"Erika\",\"VersName\":\"Muster\",\"VersStrasse\":\"Hauptstr. 1\",\"VersPLZ\":\"12345\","
            + "\"VersOrt\":\"Berlin\",\"VersTel\":\"030123\",\"email\":\"e@m.de\",\"VSNRFrag\":\"HR-77\","
            + "\"Tag\":1700049600,\"SHergang\":\"Rohrbruch\",\"Ereignis\":\"leitungswasser\",\"Fussboden\":false,"
            + "\"Schadenumfang\":[{\"SchadenWas\":\"Teppich\",\"Reparatur\":\"300\"}]";

    /**
     * Started before each test on port 8080; one test stops it to put a failing HTTP server on the
     * same port and then starts a new one.
     */
    private ClaimServer server;
    private ComponentProvider app;
    private DashboardActivity activity;
    /**
     * Kept so stop() can end the activity's lifecycle; it stays null in tests that never build the
     * activity.
     */
    private org.robolectric.android.controller.ActivityController<DashboardActivity> controller;

    @Before
    public void start() throws IOException {
        // The port must be the one the app's claim client posts to; the server keeps every claim
        // it receives for the assertions.
        server = new ClaimServer(8080);
        server.start();
        app = EnvironmentLookup.requireEnvironment(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
        // LocalBroadcastManager outlives the test: the page must be destroyed to unregister its receiver
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void aFilledClaimWithAPhotoIsSentStoredAsSentAndOffersTheProfileUpdate() throws Exception {
        // The photo file is written to the file manager's cached directory, while the draft lists
        // it by bare name only.
        File photo = new File(app.getFileManager().getCachedDirectory(), "schaden.jpg");
        byte[] bytes = "JPEG-Daten".getBytes(StandardCharsets.UTF_8);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(bytes);
        }
        // over 2 MiB: sent scaled down, as JPEG
        try (FileOutputStream out = new FileOutputStream(new File(photo.getParentFile(), "gross.png"))) {
            // 3 << 20 is 3 MiB of zero bytes, over the 2 MiB limit.
            out.write(new byte[3 << 20]);
        }
        // HOUSEHOLD is kept without its closing brace so tests can append fields; here it is
        // simply closed.
        long id = draft(InsuranceType.HouseholdInsurance.INSTANCE, HOUSEHOLD + "}", new File("schaden.jpg"), new File("gross.png"));
        openSubmission(id);

        click(R.id.btn_submit);
        // The sending progress dialog is up before the service runs; runService waits for the next
        // dialog after it.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains(activity.getString(R.string.msg_sending_data)));
        runService();

        ClaimServer.Claim claim = server.getReceived().get(0);
        assertEquals("HAUSRAT", claim.json.getString("schadenSparte"));
        JsonObject hausrat = (JsonObject) claim.json.get("hausrat");
        assertEquals("Erika", ((JsonObject) hausrat.get("schadenmelder")).getString("vorname"));
        assertEquals("HR-77", ((JsonObject) hausrat.get("versicherungsnehmer")).getString("versicherungsscheinnummer"));
        assertEquals("15.11.2023", ((JsonObject) hausrat.get("schadenhergang")).getString("tag"));
        // Photos are named by their position in the list: the first arrives as 1.jpg with its
        // bytes unchanged, the second as 2.jpg, under 2 << 20 = 2 MiB after scaling.
        assertEquals("JPEG-Daten", new String(claim.photos.get("1.jpg"), StandardCharsets.UTF_8));
        assertTrue(claim.photos.get("2.jpg").length < 2 << 20);
        // The store's "api" directory is empty once the claim has gone out, so nothing is left
        // waiting to be sent.
        assertEquals(0, app.getStore().getDir("api").list().length);

        // the profile is empty and the policy number new: the "sent" dialog offers to keep them
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        List<String> shown = texts(offer);
        assertTrue(shown.contains(activity.getString(R.string.ttl_claim_was_send)));
        // The dialog's second text ends with the policy-number label, naming what would be kept.
        assertTrue(shown.toString(), shown.get(1).endsWith(activity.getString(R.string.form_policy_number)));
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // pops both "claims" entries (hub and draft), back to the dashboard
        Screens.waitFor(() -> shown() instanceof DashboardFragment);

        assertEquals("Erika", app.getAddressStore().getAddress().firstName);
        // Blocks on the repository's suspend call; the first stored number is the one taken from
        // the claim.
        List<PolicyNumber> numbers = run((s, c) -> app.getFormStorage().getAllEntries(c));
        assertEquals("HR-77", numbers.get(0).value);
        // listed as sent in the history, the draft gone
        openHistory(1);
        List<String> texts = Screens.texts(shown().getView());
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.lbl_sent_reports)) && texts.contains("Hausrat"));
        assertFalse(texts.contains(activity.getString(R.string.lbl_drafts)));
        List<SavedForm> sent = forms(SavedForm.SavedFormType.sent);
        // The sent record keeps the serialized values and the photo list as drafted, by their
        // original names.
        assertEquals("HR-77", new FormValues(sent.get(0).serializedData).getText("VSNRFrag"));
        assertEquals(Arrays.asList(new File("schaden.jpg"), new File("gross.png")), sent.get(0).photos);
    }

    @Test
    public void aServerAnsweringWithoutItsThanksShowsTheRetryDialogEvenInTheBackgroundAndTheRetrySends() throws Exception {
        server.stop();
        // A plain HTTP server answering status 200 with a body other than the one the app expects,
        // so the claim counts as failed although the status is success.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        failing.createContext("/", exchange -> {
            byte[] answer = "Fehler 200".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        failing.start();
        try {
            openSubmission(draft(InsuranceType.HouseholdInsurance.INSTANCE, HOUSEHOLD + "}"));
            click(R.id.btn_submit);
            // the answer comes while the app is in the background
            controller.pause().stop();
            runService();
            controller.restart().resume();
        } finally {
            // stop(0) frees port 8080 at once so a new ClaimServer can bind it.
            failing.stop(0);
        }
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(error).contains(activity.getString(R.string.err_sending_claim_failed)));
        // The claim that failed is still kept as its single draft.
        assertEquals(1, forms(SavedForm.SavedFormType.draft).size());

        server = new ClaimServer(8080);
        server.start();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With a condition that is always true, this only idles the main looper once, running the
        // retry click's posted work.
        Screens.waitFor(() -> true);
        runService();
        assertEquals(1, server.getReceived().size());
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains(activity.getString(R.string.ttl_claim_was_send)));
    }

    @Test
    public void theJsonOfAMotorAndAHouseholdClaimCarriesTheirMappedFields() throws Exception {
        // Replaces the first field with SMeldung false and a function: the substring keeps
        // HOUSEHOLD from ",\"SonsVorname" on, so everything else stays the same.
        String reporter = "{\"SMeldung\":false,\"SonsFunkt\":\"Nachbar\"" + HOUSEHOLD.substring(HOUSEHOLD.indexOf(",\"SonsVorname"));
        String motor = reporter + ",\"Fahrer\":\"Max Fahrer\",\"FahrerGeb\":631195200,\"Fuehrerschein\":true,"
                + "\"Fahrzeug\":\"VW Golf\",\"AmtlKZ\":\"B-XY 1\",\"Leasing\":false,\"AnsName\":\"Gegner\","
                + "\"AnsVorsteuer\":false,\"AnsAmtlKZ\":\"M-AB 2\",\"PolInfo\":false,\"Dienst\":\"Wache 1\"}";
        // submit skips the screens and the service and calls the claim client directly, so each
        // call adds one received claim, read at index 0 and then 1.
        submit(InsuranceType.MotorLiabilityInsurance.INSTANCE, motor);
        JsonObject kfz = (JsonObject) server.getReceived().get(0).json.get("kfzHaftpflicht");
        assertEquals("KFZ_HAFTPFLICHT", server.getReceived().get(0).json.getString("schadenSparte"));
        assertEquals("Nachbar", ((JsonObject) kfz.get("schadenmelder")).getString("funktion"));
        JsonObject driver = (JsonObject) kfz.get("fahrer");
        assertEquals("Max Fahrer", driver.getString("fahrer"));
        // The numeric FahrerGeb value is sent as a dotted day, month and year string.
        assertEquals("01.01.1990", driver.getString("geburtsDatum"));
        assertTrue(driver.getBoolean("fuehrerschein"));
        JsonObject car = (JsonObject) kfz.get("versicherungsnehmerFahrzeug");
        assertEquals("B-XY 1", car.getString("amtlKennzeichen"));
        assertEquals(Boolean.FALSE, car.get("leasing"));
        assertEquals("Gegner", ((JsonObject) kfz.get("anspruchsteller")).getString("nachname"));
        assertEquals(Boolean.FALSE, ((JsonObject) kfz.get("anspruchsteller")).get("vorsteuerAbzugsberechtigt"));
        assertEquals("M-AB 2", ((JsonObject) kfz.get("anspruchstellerFahrzeug")).getString("amtlKennzeichen"));
        // the police station was typed before the answer became "no": it is not shown, nor sent
        assertNull(((JsonObject) kfz.get("schadenhergang")).getString("dienststelle"));

        // the reporter is the policyholder: a function typed before is not sent
        submit(InsuranceType.HouseholdInsurance.INSTANCE, HOUSEHOLD + ",\"SonsFunkt\":\"Nachbar\"}");
        JsonObject hausrat = (JsonObject) server.getReceived().get(1).json.get("hausrat");
        // With SMeldung true, funktion is sent as an empty string, while the police station above
        // reads as null.
        assertEquals("", ((JsonObject) hausrat.get("schadenmelder")).getString("funktion"));
        JsonObject damage = (JsonObject) hausrat.get("hausschaden");
        assertEquals("leitungswasser", damage.getString("ereignis"));
        assertEquals(Boolean.FALSE, damage.get("fussboden"));
        JsonObject row = (JsonObject) damage.getJsonArray("schadenumfang").get(0);
        assertEquals("Teppich", row.getString("was"));
        assertEquals("300", row.getString("reparatur"));
    }

    @Test
    public void theFooterShowsTheConditionsSubmitListsMissingFieldsAndSendsNothingAndAFieldTapOpensItsSection() {
        // The draft misses most required fields, so submit must list them instead of sending.
        openSubmission(draft(InsuranceType.HouseholdInsurance.INSTANCE,
                "{\"SMeldung\":true,\"SonsVorname\":\"Erika\",\"Schadenumfang\":[{\"Reparatur\":\"300\"}]}"));
        click(R.id.btn_agb);
        Dialog conditions = ShadowDialog.getLatestDialog();
        assertTrue(texts(conditions).contains(activity.getString(R.string.lbl_agb)));
        conditions.dismiss();

        click(R.id.btn_submit);
        String message = texts(ShadowDialog.getLatestDialog()).get(0);
        // The message lists missing fields in the form's order and names a damaged-item field with
        // its row number.
        assertTrue(message, message.startsWith("Bitte füllen Sie folgende Pflichtfelder aus: Nachname, Straße und Hausnummer,"));
        assertTrue(message, message.contains(", Versicherungsnummer, Schadentag, Wie ist der Schaden entstanden?, "
                + "Beschädigte Sachen (1): Was ist beschädigt?"));
        // No service was started, so nothing was sent.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        ShadowDialog.getLatestDialog().dismiss();

        // a tap on a field of the review opens its section there and the field's choice
        RecyclerView review = submission().getView().findViewById(android.R.id.list);
        review.scrollToPosition(0);
        Screens.waitFor(() -> Screens.withText(review, "Sind Sie der Versicherungsnehmer?") != null);
        clickText(review, "Sind Sie der Versicherungsnehmer?");
        ViewPager pager = shown().getView().findViewById(R.id.viewpager);
        for (int i = 0; i < 100; i++) {   // Robolectric draws no frames: the pager scrolls as it would on them
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        // The tapped question lives on page 0, and its choice dialog is opened as well.
        assertEquals(0, pager.getCurrentItem());
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(choice.isShowing());
        assertNotNull(choice.getListView());
    }

    @Test
    public void theHistoryListsDraftsAndSentClaimsDeletesDraftsAndShowsASentClaim() throws Exception {
        File photo = new File(app.getFileManager().getCachedDirectory(), "gesendet.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {1, 2, 3});
        }
        // An empty motor draft and a household claim stored as sent exist before the activity
        // starts, so the history shows two claims.
        draft(InsuranceType.MotorLiabilityInsurance.INSTANCE, "{}");
        String form = ClaimFormUtils.toJson(app.getInsuranceRepository().findInsurance(InsuranceType.HouseholdInsurance.INSTANCE));
        List<File> photos = Collections.singletonList(new File("gesendet.png"));
        // Saved directly as sent, with HOUSEHOLD's values and the photo listed by bare name.
        run((s, c) -> app.getFormRepository().saveForm(SavedForm.SavedFormType.sent, form, photos, HOUSEHOLD + "}", c));

        activity = (controller = Robolectric.buildActivity(DashboardActivity.class).setup()).get();
        openHistory(2);
        List<String> texts = Screens.texts(shown().getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(activity.getString(R.string.lbl_drafts),
                activity.getString(R.string.lbl_sent_reports), "Kfz-Haftpflicht", "Hausrat")));

        // edit mode: the draft's remove button asks, then deletes it
        shadowOf(activity).clickMenuItem(R.id.act_edit);
        // The wait needs the remove button both present and shown, since edit mode shows it only
        // after the list rebinds.
        Screens.waitFor(() -> activity.findViewById(R.id.btn_remove) != null && activity.findViewById(R.id.btn_remove).isShown());
        activity.findViewById(R.id.btn_remove).performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only the sent claim is left, as counted by rows().
        Screens.waitFor(() -> rows() == 1);
        assertTrue(forms(SavedForm.SavedFormType.draft).isEmpty());

        // the sent claim opens read-only with its photo
        clickText("Hausrat");
        Screens.waitFor(() -> shown() instanceof SentClaimFragment && Screens.withText(shown().getView(), "Erika") != null);
        RecyclerView list = shown().getView().findViewById(android.R.id.list);
        // The photos entry is the list's last item; scrolling there binds it, so its view holder
        // exists before the click.
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        Screens.waitFor(() -> list.findViewHolderForAdapterPosition(last) != null);
        assertTrue(Screens.texts(list).contains(activity.getString(R.string.btn_photos)));
        list.findViewHolderForAdapterPosition(last).itemView.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer gets the photo's path in the cached directory, resolved from the bare name
        // stored with the claim.
        assertEquals(Collections.singletonList(photo.getPath()), viewer.getStringArrayListExtra("photos"));
    }

    // --- helpers ---

    @SuppressWarnings("unchecked")
    private static <T> T run(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) {
        try {
            return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a claim of this type with these values straight through the app's claim client. */
    private void submit(InsuranceType type, String values) throws Exception {
        // The empty list means no photos are sent with the claim.
        app.getClaimApiClient().submitClaim(app.getInsuranceRepository().findInsurance(type), new FormValues(values), new ArrayList<>());
    }

    /** From the dashboard: profile, its saved-claims row, until the history lists this many claims. */
    private void openHistory(int claims) {
        clickText(activity.getString(R.string.ttl_my_data));
        Screens.waitFor(() -> shown() instanceof app.claim.ProfileFragment && shown().getView() != null);
        RecyclerView list = shown().getView().findViewById(android.R.id.list);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The damage-reports row is at the end of the profile list, so the list is scrolled there
        // before the row is searched for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> Screens.withText(activity.getWindow().getDecorView(), activity.getString(R.string.ttl_damage_reports)) != null);
        clickText(activity.getString(R.string.ttl_damage_reports));
        // Waits until the history fragment is shown and lists exactly this many claims.
        Screens.waitFor(() -> shown() instanceof DamageReportsFragment && rows() == claims);
    }

    /** The form rows (drafts and sent claims) the history lists. */
    private int rows() {
        int count = 0;
        // Counts only OutboxItem entries, skipping the adapter's other items such as section
        // titles.
        for (Object item : ((adapter.ClaimsSectionAdapter) ((RecyclerView) shown().getView().findViewById(android.R.id.list)).getAdapter()).items)
            if (item instanceof app.claim.OutboxItem) count++;
        return count;
    }

    private List<SavedForm> forms(SavedForm.SavedFormType type) {
        return run((s, c) -> app.getFormRepository().getForms(type, c));
    }

    private long draft(InsuranceType type, String values, File... photos) {
        InsuranceRequest form = app.getInsuranceRepository().findInsurance(type);
        String json = ClaimFormUtils.toJson(form);
        List<File> list = new ArrayList<>();
        Collections.addAll(list, photos);
        // Each call stores a new draft with these values and photos and returns its id for
        // openSubmission.
        SavedForm saved = run((s, c) -> app.getFormRepository().saveForm(SavedForm.SavedFormType.draft, json, list, values, c));
        return saved.id;
    }

    /** The dashboard, the claims hub, then the draft's pages at the last one, the review. */
    private void openSubmission(long id) {
        activity = (controller = Robolectric.buildActivity(DashboardActivity.class).setup()).get();
        Screens.waitFor(() -> true);
        clickText(activity.getString(R.string.ttl_report_damage));
        Screens.waitFor(() -> true);
        // as the hub's draft row does: the draft's overview, then its last page
        ClaimFragment claim = new ClaimFragment();
        android.os.Bundle args = new android.os.Bundle();
        args.putLong("saved_form", id);
        claim.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, claim)
                .addToBackStack("claims").commit();
        // The view model loads the draft asynchronously; showPage needs its form, so this waits
        // for the first claim state.
        Screens.waitFor(() -> claim.getViewModel().claimState.getValue() != null);
        // items.size() + 1 is the page index after all the form's sections, where the review is
        // shown.
        claim.showPage(claim.getViewModel().claimState.getValue().form.items.size() + 1);
        Screens.waitFor(() -> submission() != null && submission().getView() != null
                && submission().getView().findViewById(android.R.id.list) != null);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private ClaimSubmissionFragment submission() {
        // The review page is a child of ClaimSectionsFragment, so it is searched for in that
        // fragment's child manager, not the activity's.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ClaimSectionsFragment)
                for (Fragment child : f.getChildFragmentManager().getFragments())
                    if (child instanceof ClaimSubmissionFragment) return (ClaimSubmissionFragment) child;
        return null;
    }

    /** Scrolls the review list to its end (the footer) and clicks the view with this id. */
    private void click(int id) {
        // Needs a shown review page, so click only works after openSubmission.
        RecyclerView list = submission().getView().findViewById(android.R.id.list);
        Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Footer buttons such as submit exist only once the last item has been bound.
        Screens.waitFor(() -> activity.findViewById(id) != null);
        activity.findViewById(id).performClick();
        Screens.waitFor(() -> true);
    }

    private void clickText(String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    private void clickText(View root, String text) {
        View view = Screens.withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Runs the service the page started (Robolectric only records it) until the page shows its answer. */
    private void runService() {
        // Takes the service intent Robolectric recorded; none being recorded fails the test here.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        // Remembers the progress dialog, so the wait below ends only when a different dialog, the
        // answer, is showing.
        Dialog progress = ShadowDialog.getLatestDialog();
        // startCommand(0, 1) runs the service's onStartCommand with flags 0 and start id 1 on the
        // test thread.
        Robolectric.buildService(ClaimSubmissionService.class, intent).create().startCommand(0, 1);
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != progress && ShadowDialog.getLatestDialog().isShowing());
    }

    private static List<String> texts(Dialog dialog) {
        return Screens.texts(dialog.getWindow().getDecorView());
    }
}
