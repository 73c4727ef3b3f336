package app.claim

import app.claim.LatLngPoint
import app.claim.ParkingReminderFragment.ParkingReminderModel
import app.claim.ParkingReminderFragment.ParkingReminderModel.SavedPlaceLiveData

class ParkingReminderLoader internal constructor(
    private val placeLiveData: SavedPlaceLiveData,
    private val model: ParkingReminderModel,
    private val location: LatLngPoint) {
    suspend fun run() {
        val service: LocationManagerImpl =
            model.environment.locationManager

        val geoAddress = service.findAddressForLocation(location)
        // This runs only after the lookup returns, so a failed lookup leaves the placeLiveData
        // unchanged.
        placeLiveData.value = geoAddress
    }
}
