// Stand-in for fused location's LocationRequest (play-services-location): Google Play services' fused location
// provider does not run under Robolectric. Holds the settings that FusedLocationProviderClient hands on to
// Android's LocationManager.
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private int priority = 102;
    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private boolean explicitFastestInterval;
    private float smallestDisplacement;

    private LocationRequest() {
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        // Any value is kept; the real request throws IllegalArgumentException for a priority it
        // does not know.
        this.priority = priority;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    /** As the real request: without an explicit fastest interval, the fastest is a sixth of the interval. */
    public LocationRequest setInterval(long millis) {
        // Negative values are kept too, where the real request throws.
        interval = millis;
        if (!explicitFastestInterval) {
            fastestInterval = (long) (millis / 6.0);
        }
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        explicitFastestInterval = true;
        fastestInterval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        smallestDisplacement = meters;
        return this;
    }

    public float getSmallestDisplacement() {
        return smallestDisplacement;
    }
}
