/*
 * Photo tap handler that holds its DocumentFragment; the tap coordinates are ignored.
 */
package app.claim

import android.view.View
import android.widget.ImageView
import com.github.chrisbanes.photoview.OnPhotoTapListener
import widgetlabs.amv.service.R

/**
 * A tap on the photo shows or hides the document screen's toolbar.
 */
class PhotoTapListener(private val fragment: DocumentFragment) : OnPhotoTapListener {
    override fun onPhotoTap(view: ImageView, x: Float, y: Float) {
        // Nothing happens when the fragment has no view yet or its layout has no toolbar.
        val toolbar = fragment.view?.findViewById<View>(R.id.toolbar) ?: return
        // INVISIBLE also counts as hidden, so it becomes VISIBLE.
        toolbar.visibility = if (toolbar.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}
