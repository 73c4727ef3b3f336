package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Contact details where any field may be null. equals and hashCode treat null as an ordinary
 * value.
 */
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
        // throw null raises NullPointerException at once, so no Profile can be built without
        // arguments.
        throw null;
    }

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
        String str = this.city;
        int i = 0;
        int r0 = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.emailAddress;
        int r2 = (r0 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.firstName;
        int r1 = (r2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.lastName;
        int r3 = (r1 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.phoneNumber;
        int r4 = (r3 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.postalCode;
        int r5 = (r4 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.street;
        if (str7 != null) {
            i = str7.hashCode();
        }
        return r5 + i;
    }
}
