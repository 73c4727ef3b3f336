/*
 * Value type pairing a distance with a place name. Two places are equal when Double.compare finds
 * the distances equal and the names match, where two null names count as equal. Because
 * Double.compare works on the same bits that hashCode folds, NaN equals NaN but 0.0 differs from
 * -0.0, and hashCode agrees with equals on both.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class NearbyPlace {
    
    public final double distance;
    
    public final String name;

    public String toString() {
        // The printed label is "Place", not the class name.
        return "Place(distance=" + this.distance + ", name=" + this.name + ')';
    }

    public NearbyPlace(final double distance, final String name) {
        this.distance = distance;
        this.name = name;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NearbyPlace)) {
            return false;
        }
        final NearbyPlace place = (NearbyPlace)o;
        // Double.compare is used instead of ==, so NaN distances compare equal and 0.0 and -0.0 do
        // not.
        if (Double.compare(this.distance, place.distance) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, place.name)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the double's bits to an int the same way Double.hashCode does. A distance of 0.0
        // gives just name.hashCode(). name must be non-null.
        final long doubleToLongBits = Double.doubleToLongBits(this.distance);
        return this.name.hashCode() + (int)(doubleToLongBits ^ doubleToLongBits >>> 32) * 31;
    }
}
