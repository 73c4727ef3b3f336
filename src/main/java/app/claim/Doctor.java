/*
 * Holds an address, a Communication and a last and first name as an immutable value, with
 * equality, hashing and a labelled string form, plus a write-only kotlinx.serialization
 * serializer. DoctorSerializer emits the four fields as nullable elements and delegates address
 * and contact to the Address and Communication serializers. Its deserialize always throws.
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

public final class Doctor {
    public final Address address;
    public final Communication contact;
    public final String lastName;
    public final String firstName;

    /**
     * The second parameter is stored as contact. All four values are kept as given, and any of
     * them may be null.
     */
    public Doctor(Address address, Communication communication, String lastName, String firstName) {
        this.address = address;
        this.contact = communication;
        this.lastName = lastName;
        this.firstName = firstName;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits. Otherwise address, contact, lastName and firstName are compared
        // in that order with the null-safe Intrinsics.areEqual.
        if (this != obj) {
            if (!(obj instanceof Doctor)) {
                return false;
            }
            Doctor doctor = (Doctor) obj;
            if (Intrinsics.areEqual(this.address, doctor.address)) {
                if (Intrinsics.areEqual(this.contact, doctor.contact)) {
                    return (Intrinsics.areEqual(this.lastName, doctor.lastName) && Intrinsics.areEqual(this.firstName, doctor.firstName));
                }
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int firstNameHash;
        int lastNameHash;
        // Null fields contribute 0. Although firstName is read first, it is added last: the result
        // is ((address * 31 + contact) * 31 + lastName) * 31 + firstName, the 31-polynomial in
        // declaration order.
        int addressHash = this.address == null ? 0 : this.address.hashCode();
        int contactHash = this.contact == null ? 0 : this.contact.hashCode();
        String firstName = this.firstName;
        if (firstName != null) {
            firstNameHash = firstName.hashCode();
        } else {
            firstNameHash = 0;
        }
        String lastName = this.lastName;
        if (lastName != null) {
            lastNameHash = lastName.hashCode();
        } else {
            lastNameHash = 0;
        }
        // Example: with every field null except firstName "a", the result is 97, since every
        // multiplied term is 0.
        return firstNameHash + (((((addressHash * 31) + contactHash) * 31) + lastNameHash) * 31);
    }

    @Override
    public final String toString() {
        // Labels are the descriptor's serial names rather than the Java field names.
        StringBuilder b = new StringBuilder("Doctor(adresse=");
        b.append(this.address);
        b.append(", kommunikationsverbindung=");
        b.append(this.contact);
        b.append(", nachname=");
        b.append(this.lastName);
        b.append(", vorname=");
        b.append(this.firstName);
        b.append(')');
        return b.toString();
    }

    /**
     * Indices 0 to 3 must agree across the descriptor, the writes in serialize and the entries in childSerializers.
     */
    public static final class DoctorSerializer implements GeneratedSerializer<Object> {
        /**
         * Declared before the static block so the descriptor receives a non-null INSTANCE, since
         * static initializers run in text order.
         */
        public static final DoctorSerializer INSTANCE = new DoctorSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // 4 is the element count and must equal the number of addElement calls. Each false
            // marks its element as not optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.Doctor", INSTANCE, 4);
            desc.addElement("adresse", false);
            desc.addElement("kommunikationsverbindung", false);
            desc.addElement("nachname", false);
            desc.addElement("vorname", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast precedes the null checks, so a wrong type throws ClassCastException and a
            // null value fails in checkNotNullParameter.
            Doctor doctor = (Doctor) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(doctor, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeNullableSerializableElement(desc, 0, Address.AddressSerializer.INSTANCE, doctor.address);
            output.encodeNullableSerializableElement(desc, 1, Communication.CommunicationSerializer.INSTANCE, doctor.contact);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(desc, 2, stringSerializer, doctor.lastName);
            output.encodeNullableSerializableElement(desc, 3, stringSerializer, doctor.firstName);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Every entry is wrapped with getNullable, matching the nullable element writes at
            // indices 0 to 3.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(Address.AddressSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Communication.CommunicationSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Always throws, so reading a Doctor back with this serializer is unsupported.
            throw new UnsupportedOperationException("app.Doctor is only serialized");
        }
    }
}
