package app.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.FullscreenPhotoActivity
import java.io.File

/**
 * Shows the photos full screen, starting at [photo]. The third argument is not used.
 */
fun showPhotoGallery(photos: List<File>, photo: File, @Suppress("UNUSED_PARAMETER") flag: Boolean, activity: FragmentActivity) {
    val intent = Intent(activity, FullscreenPhotoActivity::class.java)
        .putStringArrayListExtra("photos", ArrayList(photos.map { it.path }))
        .putExtra("position", photos.indexOf(photo).coerceAtLeast(0))
    activity.startActivity(intent)
}
