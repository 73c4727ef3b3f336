package app.claim

suspend fun ParkingReminderUpdateCoroutine(fragment: ParkingReminderFragment) {
    // Same as the load path: it only starts photo capture.
    fragment.startPhotoCapture()
}
