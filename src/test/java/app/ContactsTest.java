/*
 * Robolectric tests for the service contacts screen reached from the dashboard. They cover adding,
 * listing, dialling and mailing a contact, editing and deleting it, refusing a contact without a
 * Funktion, and importing from the phone book through the PhoneBook provider. Helpers find form
 * fields by the title of their lyt_form_field row, type into them, save through the menu and
 * advance the main looper in 50 ms steps. idleUntil lets that clock run while it waits.
 * openContacts sets the activity field and must run first, because every other helper reads
 * through it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.claim.ContactsFragment;
import app.claim.EditContactFragment;
import widgetlabs.amv.service.R;

/** J12 service contacts: list, call, mail, add, edit, delete, import from the phone book. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // tall enough to show the whole form and list
public class ContactsTest {

    /**
     * Set by openContacts. root, current, text and the shadow calls all fail while it is null.
     */
    private DashboardActivity activity;

    @Test
    public void addListCallMailEditAndDeleteAContact() {
        openContacts();
        click(text(R.string.ttl_newContact));
        idleUntil(() -> field("Name") != null);
        type("Name", "Erika Muster");
        type("Funktion", "Maklerin");
        type("Telefon geschäftlich", "040 111");
        type("Mobil", "0170 222");
        type("E-Mail geschäftlich", "erika@example.org");
        type("Adresse", "Hauptstr. 1");
        type("Fax privat", "040 999");
        save();
        idleUntil(() -> current() instanceof ContactsFragment && Screens.withText(root(), "Erika Muster") != null);
        List<String> texts = Screens.texts(root());
        // Every saved value, not only the name, must appear in the list.
        assertTrue(texts.toString(), texts.containsAll(List.of("Maklerin", "Hauptstr. 1", "040 111", "0170 222", "erika@example.org", "040 999")));

        ShadowActivity shadow = shadowOf(activity);
        // A tapped number is dialled exactly as stored, space included.
        click(Screens.withText(root(), "0170 222"));
        assertEquals("tel:0170 222", shadow.getNextStartedActivity().getDataString());
        click(Screens.withText(root(), "erika@example.org"));
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The mail goes out as ACTION_SEND with the address as the first entry of EXTRA_EMAIL.
        assertEquals("erika@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(root().findViewById(R.id.btn_call_legal).getHeight() > 0); // header rows are laid out
        click(root().findViewById(R.id.btn_call_legal));
        assertEquals("tel:" + activity.getString(R.string.phone_legal), shadow.getNextStartedActivity().getDataString());
        click(root().findViewById(R.id.btn_mail));
        assertEquals(activity.getString(R.string.mail_service),
                shadow.getNextStartedActivity().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // edit mode: a row tap opens the contact, saving updates it
        shadow.clickMenuItem(R.id.act_edit);
        // btn_remove exists only in edit mode, so its appearance shows the mode switch took
        // effect.
        idleUntil(() -> root().findViewById(R.id.btn_remove) != null);
        click(Screens.withText(root(), "Erika Muster"));
        // The edit form fills in after it opens, so the test waits for a stored value rather than
        // only for the field.
        idleUntil(() -> field("Funktion") != null && "Maklerin".equals(field("Funktion").getText().toString()));
        assertEquals("0170 222", field("Mobil").getText().toString());
        assertEquals("040 999", field("Fax privat").getText().toString());
        type("Funktion", "Vertreterin");
        save();
        idleUntil(() -> current() instanceof ContactsFragment && Screens.withText(root(), "Vertreterin") != null);
        assertNull(Screens.withText(root(), "Maklerin"));

        // delete asks first; the last contact gone, the screen is back in view mode
        click(root().findViewById(R.id.btn_remove));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertNotNull(Screens.withText(root(), "Erika Muster"));
        click(root().findViewById(R.id.btn_remove));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The question carries the contact's name as its format argument.
        assertEquals(activity.getString(R.string.qst_delete_service_contact, "Erika Muster"),
                messageOf(dialog));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> Screens.withText(root(), "Erika Muster") == null && root().findViewById(R.id.btn_import) != null);
        assertNull(root().findViewById(R.id.btn_remove));
    }

    @Test
    public void aContactWithoutFunctionIsRefusedAndNotStored() {
        openContacts();
        click(text(R.string.ttl_newContact));
        idleUntil(() -> field("Name") != null);
        type("Name", "Otto Ohne");
        save();
        // Saving without a Funktion shows a dialog naming that field and stays on the edit screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(messageOf((AlertDialog) dialog), messageOf((AlertDialog) dialog).contains("Funktion"));
        assertTrue(current() instanceof EditContactFragment);
        dialog.dismiss();
        // Pops the back stack directly so the edit screen closes without saving.
        activity.getSupportFragmentManager().popBackStack();
        idleUntil(() -> current() instanceof ContactsFragment && root().findViewById(R.id.btn_import) != null);
        assertNull(Screens.withText(root(), "Otto Ohne"));
    }

    @Test
    public void importAsksForThePermissionThenFillsTheFormFromThePickedContact() {
        // Registers PhoneBook under the contacts authority, so the import's queries are answered
        // by it.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        openContacts();
        ShadowActivity shadow = shadowOf(activity);
        click(text(R.string.lbl_import_contact));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // The shadow records the grant, but the result still has to be delivered to the activity
        // by hand.
        shadow.grantPermissions(Manifest.permission.READ_CONTACTS);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_URI, pick.intent.getData());

        // The picked URI ends in contact id 7, the only id PhoneBook answers with data.
        shadow.receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        idleUntil(() -> field("Adresse") != null && field("Adresse").getText().length() > 0);
        // The formatted address's line break shows up as ", " in the field.
        assertEquals("Hauptstr. 1, 20095 Hamburg", field("Adresse").getText().toString());
        assertEquals("0170 333", field("Mobil").getText().toString());
        assertEquals("040 444", field("Telefon geschäftlich").getText().toString());
        assertEquals("max@example.org", field("E-Mail geschäftlich").getText().toString());
        // The test expects import to leave the name empty.
        assertEquals("", field("Name").getText().toString());
    }

    @Test
    public void aRefusedImportPermissionIsNotAskedForAgainAtOnce() {
        openContacts();
        ShadowActivity shadow = shadowOf(activity);
        click(text(R.string.lbl_import_contact));
        ShadowActivity.PermissionsRequest refused = shadow.getLastRequestedPermission();
        // a new request after a refusal would be refused at once, again and again
        activity.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        idle();
        // The same request object as before means no new permission request was recorded after the
        // refusal.
        assertSame(refused, shadow.getLastRequestedPermission());
    }

    /** The phone book: contact 7 with a postal address, a work mail, a mobile and a work number (and empty rows). */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The contact id is taken from the first selection argument. Any other id gets an
            // empty cursor.
            if (args == null || !"7".equals(args[0])) return new MatrixCursor(new String[] {"_id"});
            String path = uri.getPath();
            // Emails and phones are told apart by URI path. In both cursors data2 is the type and
            // data1 the value, and the other-type and null-value rows let the test show that only
            // the work mail, mobile and work number are taken.
            if (path.endsWith("/emails")) {
                MatrixCursor c = new MatrixCursor(new String[] {"data2", "data1"});
                c.addRow(new Object[] {ContactsContract.CommonDataKinds.Email.TYPE_WORK, "max@example.org"});
                c.addRow(new Object[] {ContactsContract.CommonDataKinds.Email.TYPE_OTHER, "other@example.org"});
                c.addRow(new Object[] {ContactsContract.CommonDataKinds.Email.TYPE_HOME, null});
                return c;
            }
            if (path.endsWith("/phones")) {
                MatrixCursor c = new MatrixCursor(new String[] {"data2", "data1"});
                c.addRow(new Object[] {ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE, "0170 333"});
                c.addRow(new Object[] {ContactsContract.CommonDataKinds.Phone.TYPE_WORK, "040 444"});
                c.addRow(new Object[] {ContactsContract.CommonDataKinds.Phone.TYPE_HOME, null});
                return c;
            }
            // Every other path gets one postal row: data1 formatted address, data9 postcode, data4
            // street, data7 city.
            MatrixCursor c = new MatrixCursor(new String[] {"data1", "data9", "data4", "data7"});
            c.addRow(new Object[] {"Hauptstr. 1\n20095 Hamburg", "20095", "Hauptstr. 1", "Hamburg"});
            return c;
        }

        /**
         * Only query is needed. onCreate returns true so the provider counts as loaded, and every
         * write is a no-op.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void openContacts() {
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits for the dashboard entry, opens it, then waits until the contacts fragment shows
        // its call button.
        idleUntil(() -> text(R.string.ttl_service_contact) != null);
        click(text(R.string.ttl_service_contact));
        idleUntil(() -> current() instanceof ContactsFragment && root().findViewById(R.id.btn_call_service) != null);
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View text(int res) {
        return Screens.withText(root(), activity.getString(res));
    }

    /** The text field whose title starts with the label, or null. */
    private EditText field(String label) {
        return field(root(), label);
    }

    private static EditText field(View view, String label) {
        // Hidden views are skipped, so fields of a screen lying under the back stack are not
        // matched.
        if (!(view instanceof ViewGroup) || !view.isShown()) return null;
        ViewGroup group = (ViewGroup) view;
        View title = group.findViewById(android.R.id.title);
        // A prefix match, so the first field in depth-first order whose title begins with the
        // label wins.
        if (group.getId() == R.id.lyt_form_field && title instanceof TextView
                && ((TextView) title).getText().toString().startsWith(label))
            return group.findViewById(R.id.txt_value);
        for (int i = 0; i < group.getChildCount(); i++) {
            EditText found = field(group.getChildAt(i), label);
            if (found != null) return found;
        }
        return null;
    }

    private void type(String label, String value) {
        EditText field = field(label);
        // A missing field fails with the label as the message instead of a NullPointerException.
        assertNotNull(label, field);
        field.setText(value);
        idle();
    }

    private void save() {
        // Saves through the activity's menu item, as the toolbar does.
        shadowOf(activity).clickMenuItem(R.id.act_save);
        idle();
    }

    /** Clicks the view or, when it has no listener, the nearest ancestor that has one. */
    private void click(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    private static String messageOf(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void idle() {
        // Unlike a plain idle, this moves the main looper's clock 50 ms and runs everything that
        // falls due, including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Like Screens.waitFor, but lets the main looper's clock run so views get laid out. */
    private void idleUntil(java.util.function.BooleanSupplier condition) {
        Screens.waitFor(() -> {
            // Idles before each check, so every poll also advances time.
            idle();
            return condition.getAsBoolean();
        });
    }
}
