// Stand-in for PhotoView's OnPhotoTapListener (com.github.chrisbanes:PhotoView): the artifact is not served here.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** Told of a tap on the photo, with x and y as fractions (0 to 1) of the view's width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
