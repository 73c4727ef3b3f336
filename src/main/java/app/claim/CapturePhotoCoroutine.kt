/*
 * Suspend entry that starts photo capture on the parking reminder fragment.
 */
package app.claim

suspend fun capturePhoto(fragment: ParkingReminderFragment) {
    // Only starts photo capture. The caller gets no result back.
    fragment.startPhotoCapture()
}
