package app.claim

import android.location.Geocoder
import app.AMVServiceApplication
import com.google.android.gms.location.LocationServices
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceLikelihood
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import logging.FLog
import java.io.IOException
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * This manages obtaining the user's current location, nearby places and the address of a location. Most of this
 * requires runtime location permissions in order to function.
 */
class LocationManagerImpl(context: AMVServiceApplication.EnvironmentContextWrapper, apiKey: String) {

    /**
     * Used to find nearby Places.
     */
    private val placesClient by lazy {
        // Places must be initialized before a client is created. Being lazy, both calls run on the
        // first use of placesClient only.
        Places.initialize(context, apiKey)
        Places.createClient(context)
    }

    /**
     * Used to find the user's GPS location.
     */
    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    /** The fused location client, for the Java LocationLiveDataFactory. */
    fun locationClient(): com.google.android.gms.location.FusedLocationProviderClient = fusedLocationClient

    /**
     * Used to get the current address of the GPS position.
     */
    private val geocoder by lazy { Geocoder(context) }

    /**
     * @return the address of the specified location or else `null` if not found or if it could not be looked up.
     */
    @Suppress("DEPRECATION")
    suspend fun findAddressForLocation(
            location: LatLngPoint,
    ): LocationAddress? = withContext(Dispatchers.IO) {
        // Only IOException is caught here, so any other failure from the geocoder reaches the
        // caller.
        try {
            val address = geocoder.getFromLocation(
                    location.latitude,
                    location.longitude,
            /*maxResults = */1,
            )
                    .firstOrNull() ?: return@withContext null
            // Only the first two address lines are used. Each is split on line breaks or ", " and
            // blank pieces are dropped, so "Main St 1, 12345 Town" gives line "Main St 1" and city
            // "12345 Town".
            val lines = listOf(
                    address.getAddressLine(0),
                    address.getAddressLine(1),
            )
                    .asSequence()
                    .mapNotNull { line -> line?.split(SEPARATOR_PATTERN) }
                    .flatten()
                    .filter(String:: isNotBlank)
                    .toList()
            when {
                // The lines were absent or held only separators and blanks.
                lines.isEmpty() -> {
                    null
                }
                else -> {
                    LocationAddress(
                            /* line1 = */ lines[0],
                            /* line2 = */ if (lines.size > 1) lines[1] else null,
                    )
                }
            }
        } catch (e: IOException) {
            FLog.logWarning("LocationManagerImpl", e, "could not get address of location %s", location)
            null
        }
    }

    /**
     * Returns a list of nearby [places][NearbyPlace], or an empty list if the last location is unknown. This method
     * requires runtime location permissions, but this method does not check to see if they have been granted.
     * Therefore, a [SecurityException] may be thrown.
     *
     * Note that this method does not check to see if Google Play Services is available or not. It is up to the client
     * to determine this.
     */
    suspend fun findNearbyPlaces(): List<NearbyPlace> {
        val placeFields = listOf(
                Place.Field.LAT_LNG,
                Place.Field.NAME,
        )
        val request = FindCurrentPlaceRequest.newInstance(placeFields)
        // The places lookup runs before the last location is read, so its result is discarded when
        // no location is known.
        val currentPlace = placesClient.findCurrentPlace(request).await()
        val placeLikeLihoods = currentPlace.placeLikelihoods
        // lastLocation is null when the provider has no known fix.
        val location = fusedLocationClient.lastLocation
                .await() ?: return emptyList()
        val latLng = LatLngPoint(location.latitude, location.longitude)
        return placeLikeLihoods.asSequence()
                .map(PlaceLikelihood:: getPlace)
                /**
                 * Convert to a simpler type.
                 */
                .mapNotNull { place ->
                    val location = place.latLng?.let { LatLngPoint(it.latitude, it.longitude) }
                            ?: return@mapNotNull null
                    // Places without a position or a name are dropped rather than given defaults.
                    val name = place.name ?: return@mapNotNull null
                    // haversine distance between the current location and the place
                    val sinLat = sin(LatLngPoint.toRadians(location.latitude - latLng.latitude) * 0.5)
                    val sinLng = sin(LatLngPoint.toRadians(location.longitude - latLng.longitude) * 0.5)
                    val cosLat = cos(LatLngPoint.toRadians(latLng.latitude))
                    val a = cos(LatLngPoint.toRadians(location.latitude)) * cosLat * sinLng * sinLng + sinLat * sinLat
                    // This gives 2·R·atan2(√a, √(1−a)) in meters, because EARTH_RADIUS is in
                    // meters. For example, 0.001° of latitude apart gives about 111 m.
                    val distance = atan2(
                            sqrt(a),
                            sqrt(1 - a),
                    ) * 2 * EARTH_RADIUS
                    NearbyPlace(distance, name)
                }
                .toList()
    }

    /**
     * Asks [currentLocation] for a location update.
     */
    fun refresh() {
        currentLocation.requestUpdates()
    }

    /**
     * This is created on first access, which may be the first call to refresh().
     */
    val currentLocation by lazy { LocationLiveData(fusedLocationClient) }

    private companion object {
        /**
         * Matches new line characters or a comma followed by a space.
         */
        val SEPARATOR_PATTERN = "[\r\n]+|, ".toRegex()

        /**
         * Radius of the earth in meters.
         */
        const val EARTH_RADIUS = 6.378137E06
    }
}
