package app.claim;

import encoding.Encoding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Postal address of a person in a claim, serialized as ort, plz and strasse. Every field may be
 * null.
 */
public final class Address {
    public final String city;
    public final String zipCode;
    public final String street;

    /** Takes city, postcode and street in that order. */
    public Address(String city, String zipCode, String street) {
        this.city = city;
        this.zipCode = zipCode;
        this.street = street;
    }

    @Override
    public final String toString() {
        return "Address(ort=" + this.city + ", plz=" + this.zipCode + ", strasse=" + this.street + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Address)) {
            return false;
        }
        Address address = (Address) other;
        return Intrinsics.areEqual(this.city, address.city)
                && Intrinsics.areEqual(this.zipCode, address.zipCode)
                && Intrinsics.areEqual(this.street, address.street);
    }

    @Override
    public final int hashCode() {
        int result = this.city == null ? 0 : this.city.hashCode();
        result = result * 31 + (this.zipCode == null ? 0 : this.zipCode.hashCode());
        return result * 31 + (this.street == null ? 0 : this.street.hashCode());
    }

    public static final class AddressSerializer implements x5.e_2 {
        public static final AddressSerializer INSTANCE = new AddressSerializer();
        public static final x5.i_2 descriptor;

        static {
            x5.i_2 serialDesc = new x5.i_2("app.Address", INSTANCE, 3);
            // Registration order gives the indices written in b() and listed in c().
            serialDesc.g("ort", false);
            serialDesc.g("plz", false);
            serialDesc.g("strasse", false);
            descriptor = serialDesc;
        }

        @Override
        public final void d() {
        }

        @Override
        public final void b(w5.b_2 encoder, Object obj) {
            Address value = (Address) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            x5.i_2 serialDesc = descriptor;
            w5.a_2 output = Encoding.beginStructure(encoder, serialDesc, "output", serialDesc, "serialDesc");
            x5.l stringSerializer = x5.l.b;
            output.i(serialDesc, 0, stringSerializer, value.city);
            output.i(serialDesc, 1, stringSerializer, value.zipCode);
            output.i(serialDesc, 2, stringSerializer, value.street);
            output.e(serialDesc);
        }

        @Override
        public final u5.a_2<?>[] c() {
            x5.l stringSerializer = x5.l.b;
            return new u5.a_2[]{f5.c_2.f(stringSerializer), f5.c_2.f(stringSerializer), f5.c_2.f(stringSerializer)};
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }
    }
}
