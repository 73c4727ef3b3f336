package app.claim

suspend fun ParkingReminderLoadCoroutine(fragment: ParkingReminderFragment) {
    // Only starts photo capture. The caller gets no result back.
    fragment.startPhotoCapture()
}
