/*
 * Supplies a ViewPager with pages built from the photo files listed in FullscreenPhotoActivity.
 * Each page is a zoomable PhotoView that Picasso fills from the file at that position, resized to
 * the screen. instantiateItem returns the view itself as the page object, which is why destroyItem
 * removes it directly and isViewFromObject compares the two.
 */
package app.claim;

import app.AMVServiceApplication;
import com.github.chrisbanes.photoview.PhotoView;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import app.FullscreenPhotoActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoPagerAdapter extends PagerAdapter {
    public final FullscreenPhotoActivity activity;
    public final int screenWidth, screenHeight;

    public PhotoPagerAdapter(final FullscreenPhotoActivity activity) {
        this.activity = activity;
        // The screen size is read once, here, and reused as the resize target for every page.
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    @Override public final int getCount() {
        final ArrayList photos = activity.photos;
        if (photos == null) {
            // While photos is null, asking for the count throws instead of returning 0.
            Intrinsics.throwUninitializedPropertyAccessException("photos");
            throw null;
        }
        return photos.size();
    }

    @Override public final Object instantiateItem(final ViewGroup container, final int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        final PhotoView imageView = new PhotoView(activity);
        imageView.setZoomable(true);
        // The view is added before loading, so the pager already holds the page while Picasso
        // fills it.
        container.addView(imageView);
        final Picasso picasso = AMVServiceApplication.EnvironmentLookup.requireEnvironment(activity).getPicasso();
        final ArrayList photos = activity.photos;
        if (photos == null) {
            Intrinsics.throwUninitializedPropertyAccessException("photos");
            throw null;
        }
        // position indexes the photos list directly and must be below getCount().
        final RequestCreator request = picasso.load((File) photos.get(position));
        request.resize(screenWidth, screenHeight);
        // fit the photo inside the screen size; not allowed together with center crop
        request.centerInside();
        request.into(imageView, null);
        return imageView;
    }

    @Override public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        container.removeView(((View) object));
    }

    @Override public final boolean isViewFromObject(final View view, final Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        return Intrinsics.areEqual(view, object);
    }
}
