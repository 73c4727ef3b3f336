/*
 * Opens FullscreenPhotoActivity with the photos' full paths and the start index as extras.
 */
package app.util

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.AMVServiceApplication
import app.FullscreenPhotoActivity
import java.io.File

/**
 * Shows the photos full screen, starting at [photo]. The third argument is not used.
 */
fun showPhotoGallery(photos: List<File>, photo: File, @Suppress("UNUSED_PARAMETER") flag: Boolean, activity: FragmentActivity) {
    // Claim photos are stored relative to the claim photo directory; the viewer loads full paths.
    val dir = AMVServiceApplication.EnvironmentLookup.requireEnvironment(activity).fileManager.cachedDirectory
    // indexOf gives -1 for a photo that is not in the list, and coerceAtLeast turns that into 0,
    // the first photo. File.resolve keeps an already absolute path unchanged.
    val intent = Intent(activity, FullscreenPhotoActivity::class.java)
        .putStringArrayListExtra("photos", ArrayList(photos.map { dir.resolve(it).path }))
        .putExtra("position", photos.indexOf(photo).coerceAtLeast(0))
    activity.startActivity(intent)
}
