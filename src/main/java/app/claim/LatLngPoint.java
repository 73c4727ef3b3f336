/*
 * Value type for a map position, with value equality, a text form and a helper that converts
 * degrees to radians. Construction rejects NaN and infinite parts, so every instance that is
 * compared or hashed holds finite numbers. equals and hashCode both go by the doubles' bit
 * patterns.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Coordinate pair. Both values must be finite, but the range is not checked, so a latitude of
 * 200.0 is accepted.
 */
public final class LatLngPoint {
    public final double latitude;
    public final double longitude;


    public LatLngPoint(final double latitude, final double longitude) {
        // The fields are set before validation, but a bad value throws, so no caller ever receives
        // the object.
        this.latitude = latitude;
        this.longitude = longitude;
        // Latitude is checked first, so when both values are bad, the latitude message is the one
        // thrown.
        if (!Double.isInfinite(latitude) && !Double.isNaN(this.latitude)) {
            if (!Double.isInfinite(longitude) && !Double.isNaN(this.longitude)) {
                return;
            }
            throw new IllegalArgumentException("longitude must be a finite value");
        } else {
            throw new IllegalArgumentException("latitude must be a finite value");
        }
    }

    public final boolean equals(final Object o) {
        if (this != o) {
            if (!(o instanceof LatLngPoint)) {
                return false;
            }
            final LatLngPoint other;
            // Comparison uses boxed doubles, so 0.0 and -0.0 count as different. This matches the
            // doubleToLongBits hash.
            if (!Intrinsics.areEqual((Object) this.latitude, (Object) (other = (LatLngPoint) o).latitude)) {
                return false;
            }
            if (!Intrinsics.areEqual((Object) this.longitude, (Object) other.longitude)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        final long doubleToLongBits = Double.doubleToLongBits(this.latitude);
        // XOR of the high and low 32 bits folds the long into an int, as Double.hashCode does.
        final int latitudeHash = (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
        final long doubleToLongBits2 = Double.doubleToLongBits(this.longitude);
        final int longitudeHash = (int) (doubleToLongBits2 ^ doubleToLongBits2 >>> 32);
        // Combines the two folded patterns as 31 times the latitude hash plus the longitude hash;
        // int overflow wraps around.
        return latitudeHash * 31 + longitudeHash;
    }

    @Override public final String toString() {
        // Plain "lat,lng" text, for example 52.5,13.4.
        return this.latitude + "," + this.longitude;
    }

    public static double toRadians(final double degrees) {
        // Degrees to radians: 180.0 gives pi and 90.0 gives pi/2.
        return degrees / 180.0 * Math.PI;
    }
}
