package app.claim

import androidx.lifecycle.LiveData

/*
 * The location manager's operations under the names the help and parking screens use.
 */

/** Asks for a new location; see [LocationManagerImpl.refresh]. */
fun LocationManagerImpl.refreshLocation() = refresh()

/** The device location as it is updated; see [LocationManagerImpl.viewModel]. */
fun LocationManagerImpl.currentLocation(): LiveData<LatLng2> = viewModel

fun LocationManagerImpl.getLocation(): LiveData<LatLng2> = viewModel

/** See [LocationManagerImpl.findAddressForLocation]. */
suspend fun LocationManagerImpl.resolveAddress(location: LatLng2): LocationAddress? = findAddressForLocation(location)

suspend fun LocationManagerImpl.getLocationAddress(location: LatLng2): LocationAddress? = findAddressForLocation(location)
