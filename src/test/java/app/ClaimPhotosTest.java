/*
 * Robolectric tests of a glass claim's photos page. openPhotosPage creates a draft ClaimViewModel,
 * optionally adds photos, waits for the draft to be saved, then opens ClaimSectionsFragment at the
 * position after the last form item and waits until the page is shown. Photos are then added from
 * the gallery, a picked document or the camera, removed through a confirmation dialog, opened in
 * FullscreenPhotoActivity, or capped at five; checks read both the fragment's own view model and
 * the remove buttons of the visible rows, and savedDraft with storedDraft confirms what reached
 * the form repository.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.AMVServiceApplication.EnvironmentLookup;
import app.claim.ClaimSectionsFragment;
import app.claim.ClaimViewModel;
import app.claim.ComponentProvider;
import app.claim.InsuranceType;
import app.claim.SavedForm;

import widgetlabs.amv.service.R;

/** The photos page of a claim (J5) and the full-screen viewer (J26). */
@RunWith(RobolectricTestRunner.class)
public class ClaimPhotosTest {

    /**
     * The dashboard that hosts the claim fragments; each test builds a new one.
     */
    private DashboardActivity activity;
    /**
     * The model created by the test; the fragment uses its own, reached through sectionsModel, for
     * the same saved form.
     */
    private ClaimViewModel draft;

    @org.junit.Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // Reuses DocumentsTest's reset before every test.
        new DocumentsTest().forgetFileProviderRoots();
    }

    private void openPhotosPage() {
        openPhotosPage(0);
    }

    /** A new glass claim draft with this many photos, its photos page opened the way the claim's section pager shows it. */
    private void openPhotosPage(int photos) {
        // Storage permissions are granted before the dashboard is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ComponentProvider environment = EnvironmentLookup.requireEnvironment(activity);
        draft = new ClaimViewModel(environment,
                environment.getInsuranceRepository().findInsurance(InsuranceType.GlassInsurance.INSTANCE),
                null, SavedForm.SavedFormType.draft);
        // An observer keeps claimState active so its value gets loaded.
        draft.claimState.observeForever(claim -> { });
        Screens.waitFor(() -> draft.claimState.getValue() != null);
        // Photos are added by path only, named amv0.png, amv1.png and so on in the cached
        // directory.
        for (int i = 0; i < photos; i++)
            draft.addPhoto(new File(environment.getFileManager().getCachedDirectory(), "amv" + i + ".png"));
        // 300 ms passes the 200 ms save delay; the wait then covers a save job still running or
        // none started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.waitFor(() -> draft.getSaveJob() == null || draft.getSaveJob().isCompleted());
        Bundle arguments = new Bundle();
        arguments.putLong("saved_form", draft.claimState.getValue().id);
        // A position equal to the number of form items is the page after the last one, the photos
        // page; with 6 items it is 6.
        arguments.putInt("position", draft.claimState.getValue().form.items.size());
        ClaimSectionsFragment sections = new ClaimSectionsFragment();
        sections.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, sections).addToBackStack("claims").commit();
        // The page counts as open when the fragment is resumed, its model is loaded with the
        // expected photo count, and either photo rows are shown or, with none, the gallery button
        // is.
        Screens.waitFor(() -> DocumentsTest.current(activity).isResumed() && sectionsModel().claimState.getValue() != null
                && draftPhotos().size() == photos
                && (photos > 0 ? photoViews().size() > 0
                        : Screens.withText(activity.getWindow().getDecorView(), activity.getString(R.string.lbl_gallery)) != null));
    }

    private List<File> draftPhotos() {
        // Read from the fragment's model, since that is the one the page's actions change.
        return sectionsModel().claimState.getValue().photos;
    }

    private ClaimViewModel sectionsModel() {
        // The current fragment must be both a ClaimHost and a ScopedFragment, or the casts throw.
        return ((app.claim.ClaimHost) DocumentsTest.current(activity)).getClaimViewModel((app.claim.ScopedFragment) DocumentsTest.current(activity));
    }

    private void addFromGallery(String name) {
        // Counting before the click lets the wait require exactly one more photo in both the model
        // and the rows.
        int before = draftPhotos().size();
        DocumentsTest.click(activity, activity.getString(R.string.lbl_gallery));
        DocumentsTest.pickFromGallery(activity, DocumentsTest.image(name));
        // the clock runs on, so the image loader hands on its loaded batch (it waits 200 ms)
        Screens.waitFor(() -> draftPhotos().size() == before + 1 && photoViews().size() == before + 1);
    }

    private List<View> photoViews() {
        List<View> views = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        return views;
    }

    /** The remove buttons of the shown photo rows (shown once their picture has loaded). */
    private static void collect(View view, List<View> views) {
        // A row counts when an R.id.background view has a shown parent; its remove button is
        // added, and recursion stops at hidden views so rows out of view are left out.
        if (view.getId() == R.id.background && ((View) view.getParent()).isShown()) views.add(view.findViewById(R.id.btn_remove));
        if (!view.isShown()) return;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                collect(((android.view.ViewGroup) view).getChildAt(i), views);
    }

    @Test
    public void aGalleryPhotoIsAddedToThePageAndTheDraftAndRemovedAgain() {
        openPhotosPage();
        addFromGallery("first.png");
        View remove = photoViews().get(0);
        // The tile image sits in the row two parents above the remove button.
        ImageView tile = ((View) remove.getParent().getParent()).findViewById(android.R.id.icon);
        // the picture itself, not the error drawable, and then the remove button (the loader hands on after 200 ms)
        Screens.waitFor(() -> {
            // Each check advances the clock 100 ms, so the loop keeps the loader moving until the
            // drawable is a PicassoDrawable.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return remove.isShown() && tile.getDrawable() != null && tile.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        // Stored photo paths are relative to the cached directory.
        File photo = new File(EnvironmentLookup.requireEnvironment(activity).getFileManager().getCachedDirectory(),
                draftPhotos().get(0).getPath());
        assertTrue(photo.exists());
        long id = draft.claimState.getValue().id;
        // After the save delay the repository copy already holds the one photo.
        savedDraft();
        assertEquals(1, storedDraft(id).photos.size());

        photoViews().get(0).performClick();
        // Removing asks first; the positive button removes the photo from model and rows and
        // deletes its file.
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.qst_delete_photo), DocumentsTest.message(question));
        question.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.waitFor(() -> draftPhotos().isEmpty() && photoViews().isEmpty() && !photo.exists());
        // The stored draft then has no photos either.
        savedDraft();
        assertTrue(storedDraft(id).photos.isEmpty());
    }

    /** Lets the draft be saved (200 ms after a change). */
    private void savedDraft() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Screens.waitFor(() -> sectionsModel().getSaveJob() == null || sectionsModel().getSaveJob().isCompleted());
    }

    private SavedForm storedDraft(long id) {
        try {
            // runBlocking calls the suspending getForm with the continuation it supplies; an
            // interruption becomes an IllegalStateException.
            return (SavedForm) kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> EnvironmentLookup.requireEnvironment(activity).getFormRepository()
                            .getForm(id, SavedForm.SavedFormType.draft, continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void aTapOnTheSecondPhotoOpensTheViewerThere() {
        openPhotosPage();
        addFromGallery("first.png");
        addFromGallery("second.png");
        List<File> photos = draftPhotos();

        // Climbs to the RecyclerView's direct child so the row itself, not the remove button, is
        // clicked.
        View row = photoViews().get(1);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        // Positions are zero-based, so the second photo gives 1, and both paths are passed.
        assertEquals(1, viewer.getIntExtra("position", -1));
        assertEquals(2, viewer.getStringArrayListExtra("photos").size());

        FullscreenPhotoActivity fullscreen = Robolectric.buildActivity(FullscreenPhotoActivity.class, viewer).setup().get();
        // The title is the ttl_photos plural for 2, and the pager opens on the tapped photo.
        assertEquals(fullscreen.getResources().getQuantityString(R.plurals.ttl_photos, 2), fullscreen.getTitle().toString());
        ViewPager pager = fullscreen.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Intent paths point at existing files as given; the message names the draft's relative
        // path.
        assertTrue(photos.get(1).getPath(), new File(viewer.getStringArrayListExtra("photos").get(1)).exists());
        // Home finishes only the viewer; the dashboard stays.
        shadowOf(fullscreen).clickMenuItem(android.R.id.home);
        assertTrue(fullscreen.isFinishing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPickedPhotoDocumentIsCopiedIntoTheDraft() throws Exception {
        openPhotosPage();
        ComponentProvider environment = EnvironmentLookup.requireEnvironment(activity);
        File document = new File(environment.getStore().getDocumentsDirectory(), "amv1.png");
        java.nio.file.Files.copy(DocumentsTest.image("receipt.png").toPath(), document.toPath());
        // The document is registered through DocumentManager's suspending insertDocument before
        // the picker is opened.
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> environment.getDocumentManager().insertDocument(document, "Beleg", null, continuation));

        DocumentsTest.click(activity, activity.getString(R.string.ttl_photoDocumentation));
        // The picker is ready once its first icon is shown; clicking it returns to the sections
        // fragment.
        Screens.waitFor(() -> DocumentsTest.current(activity) instanceof app.claim.DocumentPickerFragment
                && DocumentsTest.current(activity).requireView().findViewById(android.R.id.icon) != null);
        assertEquals(activity.getString(R.string.ttl_photoDocumentation), String.valueOf(((androidx.appcompat.widget.Toolbar)
                DocumentsTest.current(activity).requireView().findViewById(R.id.toolbar)).getTitle()));
        DocumentsTest.click(DocumentsTest.current(activity).requireView().findViewById(android.R.id.icon));
        Screens.waitFor(() -> DocumentsTest.current(activity) instanceof ClaimSectionsFragment
                && draftPhotos().size() == 1 && photoViews().size() == 1);
        File copy = new File(environment.getFileManager().getCachedDirectory(), draftPhotos().get(0).getPath());
        // Picking copies: the draft's photo is a new file in the cached directory and the document
        // stays.
        assertTrue(copy.exists() && document.exists());
    }

    @Test
    public void theCameraWritesThroughTheFileProviderAndItsPictureIsCopied() throws Exception {
        openPhotosPage();
        DocumentsTest.click(activity, activity.getString(R.string.lbl_capture_photo));
        Screens.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera gets an image-capture intent whose output URI uses the app's file provider
        // authority.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("widgetlabs.amv.service.fileprovider", output.getAuthority());
        // The file the output URI names is taken to be amvshared plus its last path segment under
        // the external files directory; the test writes a picture there.
        File temp = new File(activity.getExternalFilesDir(null), "amvshared/" + output.getLastPathSegment());
        java.nio.file.Files.copy(DocumentsTest.image("shot.png").toPath(), temp.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);

        // After RESULT_OK the picture is copied into the draft and the temporary file is deleted.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.waitFor(() -> draftPhotos().size() == 1 && photoViews().size() == 1 && !temp.exists());
        // The new photo's relative path resolves against the same amvshared directory.
        assertTrue(new File(temp.getParentFile(), draftPhotos().get(0).getPath()).exists());
    }

    @Test
    public void withFivePhotosNoSourceIsOffered() {
        openPhotosPage(5);
        androidx.fragment.app.Fragment page = DocumentsTest.current(activity).getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof app.claim.ClaimPhotosFragment).findFirst().get();
        androidx.recyclerview.widget.RecyclerView list = page.requireView().findViewById(android.R.id.list);
        // Scrolling to the last item brings lbl_next into view; with five photos neither source
        // button is shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> Screens.withText(activity.getWindow().getDecorView(), activity.getString(R.string.lbl_next)) != null);
        assertNull(Screens.withText(activity.getWindow().getDecorView(), activity.getString(R.string.lbl_gallery)));
        assertNull(Screens.withText(activity.getWindow().getDecorView(), activity.getString(R.string.lbl_capture_photo)));
    }
}
