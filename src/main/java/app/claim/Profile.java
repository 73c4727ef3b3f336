/*
 * Immutable record of a person's contact and postal details, all seven fields nullable strings.
 * Its equals, hashCode and toString cover every field in declaration order. Two profiles are equal
 * only when all seven fields match, with two nulls counting as a match.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    public final String city;
    public final String emailAddress;
    public final String firstName;
    public final String lastName;
    public final String phoneNumber;
    public final String postalCode;
    public final String street;

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Profile(city=");
        sb.append(this.city);
        sb.append(", emailAddress=");
        sb.append(this.emailAddress);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", postalCode=");
        sb.append(this.postalCode);
        sb.append(", street=");
        sb.append(this.street);
        sb.append(')');
        return sb.toString();
    }

    // Not meant to be called.
    public Profile() {
        throw null;
    }

    /**
     * Arguments go in declaration order, city first and street last; none is checked for null.
     */
    public Profile(String city, String emailAddress, String firstName, String lastName, String phoneNumber, String postalCode, String street) {
        super();
        this.city = city;
        this.emailAddress = emailAddress;
        this.firstName = firstName;
        this.lastName = lastName;
        this.phoneNumber = phoneNumber;
        this.postalCode = postalCode;
        this.street = street;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Profile)) {
            return false;
        }
        Profile profile = (Profile) other;
        // Fields are compared in the same order hashCode folds them, and the first mismatch
        // returns false.
        if (!Intrinsics.areEqual(this.city, profile.city)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emailAddress, profile.emailAddress)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, profile.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, profile.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneNumber, profile.phoneNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, profile.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, profile.street)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String city = this.city;
        int streetHash = 0;
        // Each field's hash, 0 when null, is added and the sum multiplied by 31 before the next
        // field, and street is added last without a multiply. Example: all fields null except
        // street "a" gives 97, because every earlier step multiplies 0. Int overflow simply wraps
        // and still gives a consistent value.
        int result = (city == null ? 0 : city.hashCode()) * 31;
        String emailAddress = this.emailAddress;
        result = (result + (emailAddress == null ? 0 : emailAddress.hashCode())) * 31;
        String firstName = this.firstName;
        result = (result + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        result = (result + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String phoneNumber = this.phoneNumber;
        result = (result + (phoneNumber == null ? 0 : phoneNumber.hashCode())) * 31;
        String postalCode = this.postalCode;
        result = (result + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String street = this.street;
        if (street != null) {
            streetHash = street.hashCode();
        }
        return result + streetHash;
    }
}
