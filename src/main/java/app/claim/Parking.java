/*
 * Immutable record of a parking spot: address lines, date, location, note, photo file and place.
 * It has value-based toString, equals and hashCode. Date and location must be non-null, because
 * hashCode dereferences them; the other fields may be null.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Date;

public final class Parking {
    public final String addressLine1;
    public final String addressLine2;
    public final Date date;
    public final LatLngPoint location;
    public final String note;
    public final File photoFile;
    public final String place;

    public Parking(String addressLine1, String addressLine2,Date date, LatLngPoint location, String note,File photoFile,String place) {

        this.addressLine1 = addressLine1;
        this.addressLine2 = addressLine2;
        this.date = date;
        this.location = location;
        this.note = note;
        this.photoFile = photoFile;
        this.place = place;
    }

    /**
     * Lists every field as name=value in declaration order, with nulls printed as "null".
     */
    public String toString() {
        return "Parking(addressLine1=" + this.addressLine1 + ", addressLine2="+ this.addressLine2+", date=" + this.date + ", location=" + this.location + ", note=" +
                this.note + ", photoFile=" + this.photoFile + ", place=" + this.place +')';
    }

    /**
     * Compares all seven fields in declaration order with null-safe areEqual, so two nulls count
     * as equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof Parking)) return false;
        final Parking parking = (Parking) other;
        if (!Intrinsics.areEqual(this.addressLine1, parking.addressLine1)) {
            return false;
        } else if (!Intrinsics.areEqual(this.addressLine2, parking.addressLine2)) {
            return false;
        } else if (!Intrinsics.areEqual(this.date, parking.date)) {
            return false;
        } else if (!Intrinsics.areEqual(this.location, parking.location)) {
            return false;
        } else if (!Intrinsics.areEqual(this.note, parking.note)) {
            return false;
        } else if (!Intrinsics.areEqual(this.photoFile, parking.photoFile)) {
            return false;
        } else if (!Intrinsics.areEqual(this.place, parking.place)) return false;
        else return true;
    }

    public int hashCode() {
        final String addressLine1 = this.addressLine1;
        // Null fields add 0. The total is h1*31^6 + h2*31^5 + … + h7. For example, if only date
        // and location are set, with hashes D and L, the result is D*31^4 + L*31^3.
        int result = (addressLine1 != null ? addressLine1.hashCode() : 0) * 31;
        final String addressLine2 = this.addressLine2;
        result = (result + (addressLine2 != null ? addressLine2.hashCode() : 0)) * 31;
        // Date and location are dereferenced without a null check, so a Parking with either one
        // null throws here.
        result = (result + this.date.hashCode()) * 31;
        result = (result + this.location.hashCode()) * 31;
        final String note = this.note;
        result = (result + (note != null ? note.hashCode() : 0)) * 31;
        final File photoFile = this.photoFile;
        result = (result + (photoFile != null ? photoFile.hashCode() : 0)) * 31;
        final String place = this.place;
        return result + (place != null ? place.hashCode() : 0);
    }
}
