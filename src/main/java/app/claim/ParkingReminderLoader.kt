package app.claim

class ParkingReminderLoader internal constructor(
    private val observer: ParkingReminderObserver,
    private val parent: ParkingReminderModel,
    private val request: LatLngPoint) {
    suspend fun run() {
        val service: ParkingReminderService =
            parent.environment.parkingReminderService

        val geoAddress = service.findAddressForLocation(request)
        // This runs only after the lookup returns, so a failed lookup leaves the observer
        // unchanged.
        observer.value = geoAddress
    }
}
