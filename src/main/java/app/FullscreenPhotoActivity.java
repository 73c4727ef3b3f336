/*
 * Shows a set of photo files in a swipeable full-screen pager. onCreate turns the "photos" extra
 * of path strings into File objects and stores them in photos. It then sets a plural title from
 * their count, installs the toolbar with an up button, gives the pager a PhotoPagerAdapter, and
 * opens the page from the "position" extra. Choosing home closes the activity.
 */
package app;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.claim.PhotoPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import widgetlabs.amv.service.R;

public final class FullscreenPhotoActivity extends AppCompatActivity {
    /**
     * Both fields are filled in onCreate; photos is assigned before the adapter is created.
     */
    public ArrayList photos;
    public ViewPager viewPager;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_photo_fullscreen);
        // The "photos" extra holds file paths. A missing extra falls back to CollectionsKt.emptyList() instead of
        // failing.
        Iterable<String> paths = this.getIntent().getStringArrayListExtra("photos");
        if (paths == null) {
            paths = CollectionsKt.emptyList();
        }
        // Each path becomes one File in the same order. For example, ["/a.jpg", "/b.jpg"] gives
        // two files and a title chosen for the quantity 2.
        final ArrayList<File> photos = new ArrayList<File>(CollectionsKt.collectionSizeOrDefault(paths, 10));
        final Iterator<String> iterator = paths.iterator();
        while (iterator.hasNext()) {
            photos.add(new File(iterator.next()));
        }
        this.photos = photos;
        final Resources resources = this.getResources();
        final ArrayList shownPhotos = this.photos;
        if (shownPhotos != null) {
            this.setTitle(resources.getQuantityString(R.plurals.ttl_photos, shownPhotos.size()));
            this.setSupportActionBar((Toolbar) this.findViewById(R.id.toolbar));
            final ActionBar supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            final View pager = this.findViewById(R.id.viewpager);
            Intrinsics.checkNotNullExpressionValue(pager, "findViewById(R.id.viewpager)");
            (this.viewPager = (ViewPager) pager).setAdapter(new PhotoPagerAdapter(this));
            final ViewPager viewPager = this.viewPager;
            if (viewPager != null) {
                // Without a "position" extra the pager opens at the first photo, index 0.
                viewPager.setCurrentItem(this.getIntent().getIntExtra("position", 0));
                return;
            }
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("photos");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewPager");
        throw null;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        if (menuItem.getItemId() == android.R.id.home) {
            // finish closes this screen directly instead of passing the home item to the default
            // handling.
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
