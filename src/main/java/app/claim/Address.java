/*
 * Value type for a claim participant's address, with a serializer of its own. equals and hashCode
 * use all three fields, with null equal only to null, and toString prints the serial names.
 * AddressSerializer writes the fields in descriptor order and throws on any attempt to decode.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Postal address of a person in a claim, serialized as ort, plz and strasse. Every field may be
 * null.
 */
public final class Address {
    /**
     * Element indices follow field order: city is 0 (ort), zipCode is 1 (plz) and street is 2
     * (strasse).
     */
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
        // Intrinsics.areEqual treats two nulls as equal, and null and non-null as different.
        return Intrinsics.areEqual(this.city, address.city)
                && Intrinsics.areEqual(this.zipCode, address.zipCode)
                && Intrinsics.areEqual(this.street, address.street);
    }

    @Override
    public final int hashCode() {
        // Uses the usual base-31 combination with 0 for null. All three null gives 0, and with
        // only street set the result is street.hashCode().
        int result = this.city == null ? 0 : this.city.hashCode();
        result = result * 31 + (this.zipCode == null ? 0 : this.zipCode.hashCode());
        return result * 31 + (this.street == null ? 0 : this.street.hashCode());
    }

    public static final class AddressSerializer implements GeneratedSerializer<Object> {
        public static final AddressSerializer INSTANCE = new AddressSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Serial name app.Address with three elements; the false argument marks each element
            // as required rather than optional.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.Address", INSTANCE, 3);
            // Registration order gives the indices written in serialize() and listed in childSerializers().
            serialDesc.addElement("ort", false);
            serialDesc.addElement("plz", false);
            serialDesc.addElement("strasse", false);
            descriptor = serialDesc;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Any decode throws, so this serializer can only be used for encoding.
            throw new UnsupportedOperationException("app.Address is only serialized");
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast throws ClassCastException for anything that is not an Address; a null value
            // passes the cast and fails the check below.
            Address value = (Address) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // A null field is handed to the encoder as a null element.
            output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, value.city);
            output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, value.zipCode);
            output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, value.street);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One nullable String serializer per element, in descriptor order.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
