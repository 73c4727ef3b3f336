/*
 * Immutable value holding a country name, a flag drawable resource id and a phone number.
 * Equality, hashing and the text form all use these three fields.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class InternationalEmergencyNumber {
    public final String countryName;
    public final int flagResource;
    public final String phoneNumber;

    public InternationalEmergencyNumber(String countryName, int flagResource, String phoneNumber) {
        this.countryName = countryName;
        this.flagResource = flagResource;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InternationalEmergencyNumber)) {
            return false;
        }
        InternationalEmergencyNumber other = (InternationalEmergencyNumber) obj;
        if (!Intrinsics.areEqual(this.countryName, other.countryName)) {
            return false;
        }
        // The flag is compared as a resource id, so the same image under two ids counts as
        // different.
        if (this.flagResource != other.flagResource) {
            return false;
        }
        return Intrinsics.areEqual(this.phoneNumber, other.phoneNumber);
    }

    @Override
    public final int hashCode() {
        // Computes ((countryName hash × 31) + flagResource) × 31 + phoneNumber hash. A null name
        // or number throws NullPointerException here, while equals compares nulls without error.
        return this.phoneNumber.hashCode() + (((this.countryName.hashCode() * 31) + this.flagResource) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("InternationalEmergencyNumber(countryName=");
        m.append(this.countryName);
        m.append(", flagResource=");
        m.append(this.flagResource);
        m.append(", phoneNumber=");
        m.append(this.phoneNumber);
        m.append(')');
        return m.toString();
    }
}
