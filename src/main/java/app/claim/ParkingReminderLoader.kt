package app.claim

import app.claim.LatLngPoint
import app.claim.ParkingReminderFragment.ParkingReminderModel
import app.claim.ParkingReminderFragment.ParkingReminderModel.SavedPlaceLiveData as ParkingReminderObserver

class ParkingReminderLoader internal constructor(
    private val observer: ParkingReminderObserver,
    private val parent: ParkingReminderModel,
    private val request: LatLngPoint) {
    suspend fun run() {
        val service: LocationManagerImpl =
            parent.environment.locationManager

        val geoAddress = service.findAddressForLocation(request)
        // This runs only after the lookup returns, so a failed lookup leaves the observer
        // unchanged.
        observer.value = geoAddress
    }
}
