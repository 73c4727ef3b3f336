/*
 * Suspend entry point used by RetakePhotoCoroutine; the body itself never suspends.
 */
package app.claim

suspend fun retakePhoto(fragment: ParkingReminderFragment) {
    // Same as capturePhoto: it only starts photo capture.
    fragment.startPhotoCapture()
}
