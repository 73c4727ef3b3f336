// Stand-in for fused location's LocationCallback (play-services-location): Google Play services' fused location
// provider does not run under Robolectric.
package com.google.android.gms.location;

public abstract class LocationCallback {
    /**
     * There is no onLocationAvailability, unlike the real callback.
     */
    public void onLocationResult(LocationResult result) {
    }
}
