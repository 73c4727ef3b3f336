/*
 * Drives the dashboard through Robolectric to test two document flows end to end. The first test
 * goes from "my data" into the photo list and answers the gallery request with a generated PNG. It
 * fills in a title and date, saves, and then checks the viewer's toolbar, the share intent, an
 * edit round trip and a confirmed delete, counting the files on disk after saving and after
 * deleting. The second test seeds a PDF file and its database row, opens it through the
 * FileProvider, and checks that the shared copy is removed and that a missing PDF viewer gives a
 * toast. current() returns whatever fragment sits in the main container, so each step waits for
 * the expected fragment to be resumed before it acts.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.ComponentProvider;
import app.claim.DocumentFragment;
import app.claim.ProfileUpdatesDatabaseHelper;
import app.claim.DocumentsFragment;
import app.claim.EditDocumentFragment;

import widgetlabs.amv.service.R;

/** Photo documentation (J19): add from the gallery, title and date, grid, viewer, edit, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    /** A small PNG file, as a gallery app would hand it over. */
    static File image(String name) {
        // Writes an 8×8 ARGB bitmap as a PNG into the app's cache directory, overwriting any file
        // of the same name; an IO failure is rethrown unchecked so the test stops at once.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Clicks the shown view with this text, or its nearest clickable ancestor. */
    static void click(Activity activity, CharSequence text) {
        // Only the activity's own decor view is searched, so text inside a dialog, which has its
        // own window, is not found here.
        View view = Screens.withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        click(view);
    }

    /**
     * Climbs from the view to the first ancestor with a click listener, so a tap on a label
     * reaches its row; if no ancestor has one, the climb stops at the topmost View and that view
     * is clicked.
     */
    static void click(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /**
     * Casts to FragmentActivity and returns null while the container holds no fragment.
     */
    static Fragment current(Activity activity) {
        return ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
    }

    /**
     * Depth-first search in child order that includes the starting view itself; returns the first
     * match, or null when the tree has none.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    static EditText editText(View view) {
        return find(view, EditText.class);
    }

    /**
     * Reads the framework's message view of an AlertDialog, where the delete question puts its
     * text.
     */
    static String message(Dialog dialog) {
        return String.valueOf(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** Answers the pending gallery request with this picture. */
    static void pickFromGallery(Activity activity, File picture) {
        // The app must launch the gallery with startActivityForResult. The request is awaited,
        // consumed and checked to be a GET_CONTENT for any image type. It is then answered with
        // RESULT_OK and a file URI to the picture.
        ShadowActivity shadow = shadowOf(activity);
        Screens.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        Intent request = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        shadow.receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** FileProvider keeps the roots of the first test's directories; every test has new ones. */
    @org.junit.Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reads a private static field through reflection; clearing the map drops the cached roots
        // of every authority, and this has to happen before the test first asks for a content URI.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void aDocumentFromTheGalleryIsSavedShownEditedSharedAndDeleted() {
        // Storage permissions are granted before anything else so that the gallery button does not
        // stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DashboardActivity activity = openProfileRow(R.string.ttl_photoDocumentation);
        Screens.waitFor(() -> current(activity) instanceof DocumentsFragment && current(activity).isResumed());
        // The add buttons are a row of the list, shown once the stored documents are loaded.
        Screens.waitFor(() -> current(activity).requireView().findViewById(R.id.btn_gallery) != null);

        current(activity).requireView().findViewById(R.id.btn_gallery).performClick();
        pickFromGallery(activity, image("gallery.png"));
        Screens.waitFor(() -> current(activity) instanceof EditDocumentFragment && current(activity).isResumed());
        View form = current(activity).requireView();
        Screens.waitFor(() -> editText(form) != null);
        editText(form).setText("Kratzer");
        // Tapping the date label opens a date dialog, which is then the latest dialog shown.
        click(activity, activity.getString(R.string.form_relevant_date));
        AlertDialog dateDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, and the viewer later shows
        // 05.03.2024.
        find(dateDialog.getWindow().getDecorView(), DatePicker.class).updateDate(2024, 2, 5);
        dateDialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the picked date reach the form before the save.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(activity).clickMenuItem(R.id.act_save);

        Screens.waitFor(() -> current(activity) instanceof DocumentsFragment && current(activity).isResumed()
                && current(activity).requireView().findViewById(android.R.id.icon) != null);
        // Saving leaves exactly one file in the documents folder under the app's files directory;
        // after the delete, the same folder must be empty.
        File stored = new File(activity.getFilesDir(), "documents");
        assertEquals(1, stored.list().length);
        // The icon view of the list row opens the viewer for the one stored document.
        current(activity).requireView().findViewById(android.R.id.icon).performClick();
        Screens.waitFor(() -> current(activity) instanceof DocumentFragment && current(activity).isResumed()
                && "Kratzer".equals(String.valueOf(((Toolbar) current(activity).requireView().findViewById(R.id.toolbar)).getTitle())));
        Toolbar toolbar = current(activity).requireView().findViewById(R.id.toolbar);
        assertEquals("05.03.2024", String.valueOf(toolbar.getSubtitle()));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above drained every activity started so far, so the next started activity taken
        // below is the share intent.
        shadowOf(activity).clickMenuItem(R.id.act_share);
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Editing opens the form prefilled with the current title, and saving returns to the
        // viewer, not to the list.
        shadowOf(activity).clickMenuItem(R.id.act_edit);
        Screens.waitFor(() -> current(activity) instanceof EditDocumentFragment && current(activity).isResumed()
                && editText(current(activity).requireView()) != null
                && "Kratzer".equals(editText(current(activity).requireView()).getText().toString()));
        editText(current(activity).requireView()).setText("Delle");
        shadowOf(activity).clickMenuItem(R.id.act_save);
        // back on the viewer, its toolbar shows the edited title
        Screens.waitFor(() -> current(activity) instanceof DocumentFragment && current(activity).isResumed()
                && "Delle".equals(String.valueOf(((Toolbar) current(activity).requireView().findViewById(R.id.toolbar)).getTitle())));
        // Going back reaches the list, and reopening the document must show the stored title, not
        // just the title the viewer was left showing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.waitFor(() -> current(activity) instanceof DocumentsFragment && current(activity).isResumed()
                && current(activity).requireView().findViewById(android.R.id.icon) != null);
        current(activity).requireView().findViewById(android.R.id.icon).performClick();
        Screens.waitFor(() -> current(activity) instanceof DocumentFragment && current(activity).isResumed()
                && "Delle".equals(String.valueOf(((Toolbar) current(activity).requireView().findViewById(R.id.toolbar)).getTitle())));

        shadowOf(activity).clickMenuItem(R.id.act_delete);
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.qst_delete_photo), message(question));
        // Confirming removes the file and returns to the list, whose empty view must then be
        // shown.
        question.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> current(activity) instanceof DocumentsFragment && current(activity).isResumed());
        assertEquals(0, stored.list().length);
        assertTrue(current(activity).requireView().findViewById(android.R.id.empty).isShown());
    }

    /** Opens "my data", then the row with this title. */
    static DashboardActivity openProfileRow(int title) {
        // Builds and fully sets up a new dashboard, taps "my data", waits until the requested row
        // appears and taps it; the caller waits for the target fragment.
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        click(activity, activity.getString(R.string.ttl_my_data));
        Screens.waitFor(() -> Screens.withText(activity.getWindow().getDecorView(), activity.getString(title)) != null);
        click(activity, activity.getString(title));
        return activity;
    }

    @Test
    public void aStoredProfileUpdateOpensAsPdfAndWithoutAPdfAppTheErrorShows() throws IOException {
        // Stores what the app would have saved: PDF header bytes under files/youngandhome, and a
        // row naming that file with its save time in milliseconds.
        ComponentProvider environment = EnvironmentLookup.requireEnvironment(RuntimeEnvironment.getApplication());
        File stored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "youngandhome/update.pdf");
        stored.getParentFile().mkdirs();
        java.nio.file.Files.write(stored.toPath(), "%PDF-1.4".getBytes());
        Date saved = new Date(1700000000000L);
        ContentValues row = new ContentValues();
        row.put("file", "update.pdf");
        row.put("save_date", saved.getTime());
        // the app's database key, kept in the encrypted preferences
        String key = environment.getPinStore().preferences.getString("sqlite_password", null);
        // Opening the helper with the key the app itself reads lets the screen load this row; the
        // row goes into the helper's own table.
        ProfileUpdatesDatabaseHelper updates = new ProfileUpdatesDatabaseHelper(environment.getApplication(), key);
        updates.getWritableDatabase(key).insert(updates.table.name, null, row);

        DashboardActivity activity = openProfileRow(R.string.ttl_damage_reports);
        // The screen labels the row with the save time in the default locale and time zone, so the
        // expected text is formatted the same way here.
        String rowText = new SimpleDateFormat("dd.MM.yyyy, HH:mm").format(saved);
        Screens.waitFor(() -> Screens.withText(activity.getWindow().getDecorView(), rowText) != null);
        click(activity, rowText);
        Screens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The PDF goes out as a content URI of the app's FileProvider. It points at a copy in the
        // external amvshared folder, named after the URI's last segment, and the copy must hold
        // the same bytes.
        Uri copy = view.getData();
        assertEquals("widgetlabs.amv.service.fileprovider", copy.getAuthority());
        File temp = new File(activity.getExternalFilesDir(null), "amvshared/" + copy.getLastPathSegment());
        assertEquals("%PDF-1.4", new String(java.nio.file.Files.readAllBytes(temp.toPath())));

        // Detach and attach with commitNow tear down and rebuild the fragment's view at once;
        // afterwards the shared copy must be gone.
        Fragment reports = current(activity);
        activity.getSupportFragmentManager().beginTransaction().detach(reports).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(reports).commitNow();
        assertFalse(temp.exists());

        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, and the app must then show the no-PDF-app toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Screens.waitFor(() -> Screens.withText(activity.getWindow().getDecorView(), rowText) != null);
        click(activity, rowText);
        Screens.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.error_no_pdf_app), ShadowToast.getTextOfLatestToast());
    }
}
