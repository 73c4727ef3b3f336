package app.claim

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Replaces the parking photo with a freshly captured file, then updates model.photo on the main
 * thread.
 */
suspend fun updatePhotoFromCaptureFile(
    oldPhotoFile: File?,
    captureFile: File,
    model: ParkingReminderFragment.ParkingReminderModel,
    outputFile: File
) {
    // The model keeps only the name; the stored copy is in "parkinglot".
    oldPhotoFile?.let { model.environment.store.getDir("parkinglot").resolve(it.name).delete() }
    // Kotlin's resolve returns outputFile itself when it is rooted; a relative outputFile lands
    // under "parkinglot".
    captureFile moveFile model.environment.store.getDir("parkinglot").resolve(outputFile)
    captureFile.delete()

    // File work runs on the caller's dispatcher; only the model.photo update is moved to Main.
    withContext(Dispatchers.Main) {
        model.photo.value = outputFile
    }
}
