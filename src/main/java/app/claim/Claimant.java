/*
 * Holds a person's first and last name, a Communication, an Address and four nullable Boolean
 * flags as an immutable value, with equality, hashing and a labelled string form over all eight
 * fields. The nested ClaimantSerializer writes an instance through kotlinx.serialization as a
 * structure of eight nullable elements. It hands contact and address on to the Communication and
 * Address serializers. Decoding is not supported because deserialize always throws, so the type
 * only travels outward.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class Claimant {
    public final String firstName;
    public final String lastName;
    public final Communication contact;
    public final Address address;
    public final Boolean vatDeductible;
    public final Boolean relative;
    public final Boolean householdShared;
    public final Boolean employment;

    /**
     * Every field is public, final and nullable, and the constructor stores its arguments without
     * checks, so any combination of nulls makes a valid instance.
     */
    public Claimant(String firstName, String lastName, Communication contact, Address address, Boolean vatDeductible,
            Boolean relative, Boolean householdShared, Boolean employment) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.contact = contact;
        this.address = address;
        this.vatDeductible = vatDeductible;
        this.relative = relative;
        this.householdShared = householdShared;
        this.employment = employment;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuits to true. Otherwise fields are compared in declaration order with
        // Intrinsics.areEqual, which treats two nulls as equal and a null against a value as
        // unequal, and the first mismatch returns false.
        if (this != obj) {
            if (!(obj instanceof Claimant)) {
                return false;
            }
            Claimant claimant = (Claimant) obj;
            if (Intrinsics.areEqual(this.firstName, claimant.firstName)) {
                if (Intrinsics.areEqual(this.lastName, claimant.lastName)) {
                    if (Intrinsics.areEqual(this.contact, claimant.contact)) {
                        if (Intrinsics.areEqual(this.address, claimant.address)) {
                            if (Intrinsics.areEqual(this.vatDeductible, claimant.vatDeductible)) {
                                return (Intrinsics.areEqual(this.relative, claimant.relative) && Intrinsics.areEqual(this.householdShared, claimant.householdShared) && Intrinsics.areEqual(this.employment, claimant.employment));
                            }
                        }
                    }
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
        int employmentHash;
        // Each null field contributes 0. The eight hashes are folded as h = h * 31 + next in
        // declaration order, covering the same fields equals compares, so equal instances hash
        // alike.
        int hashCode = this.firstName == null ? 0 : this.firstName.hashCode();
        int hashCode2 = this.lastName == null ? 0 : this.lastName.hashCode();
        int hashCode3 = this.contact == null ? 0 : this.contact.hashCode();
        int hashCode4 = this.address == null ? 0 : this.address.hashCode();
        int hashCode5 = this.vatDeductible == null ? 0 : this.vatDeductible.hashCode();
        int hashCode6 = this.relative == null ? 0 : this.relative.hashCode();
        int hashCode7 = this.householdShared == null ? 0 : this.householdShared.hashCode();
        Boolean employment = this.employment;
        if (employment != null) {
            employmentHash = employment.hashCode();
        } else {
            employmentHash = 0;
        }
        // Worked case: with every field null except employment set to true, all earlier terms are
        // 0 and the result is Boolean.TRUE.hashCode(), 1231. Int overflow on larger values simply
        // wraps.
        return employmentHash + (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31);
    }

    @Override
    public final String toString() {
        // The labels are the serial names registered in the descriptor, not the Java field names,
        // and contact and address are rendered by their own toString.
        StringBuilder b = new StringBuilder("Claimant(vorname=");
        b.append(this.firstName);
        b.append(", nachname=");
        b.append(this.lastName);
        b.append(", kommunikationsverbindung=");
        b.append(this.contact);
        b.append(", adresse=");
        b.append(this.address);
        b.append(", vorsteuerAbzugsberechtigt=");
        b.append(this.vatDeductible);
        b.append(", verwandschaftsVerhaeltnis=");
        b.append(this.relative);
        b.append(", haeuslicheGemeinschaft=");
        b.append(this.householdShared);
        b.append(", lohnVerhaeltnis=");
        b.append(this.employment);
        b.append(')');
        return b.toString();
    }

    /**
     * Element indices 0 to 7 tie together the names registered in the descriptor, the writes in serialize
     * and the array returned by childSerializers. Adding or reordering a field means changing all three the same
     * way.
     */
    public static final class ClaimantSerializer implements GeneratedSerializer<Object> {
        /**
         * INSTANCE is declared before the static block because static initializers run in text
         * order and the descriptor constructor receives INSTANCE. Moving it below would hand the
         * descriptor a null serializer.
         */
        public static final ClaimantSerializer INSTANCE = new ClaimantSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The 8 passed here is the element count and must equal the number of addElement
            // calls. Each false marks its element as not optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.Claimant", INSTANCE, 8);
            desc.addElement("vorname", false);
            desc.addElement("nachname", false);
            desc.addElement("kommunikationsverbindung", false);
            desc.addElement("adresse", false);
            desc.addElement("vorsteuerAbzugsberechtigt", false);
            desc.addElement("verwandschaftsVerhaeltnis", false);
            desc.addElement("haeuslicheGemeinschaft", false);
            desc.addElement("lohnVerhaeltnis", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast runs before the null checks, so an object of another type fails with
            // ClassCastException, while a null value fails at checkNotNullParameter.
            Claimant claimant = (Claimant) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimant, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Every element write must sit between beginStructure and endStructure on the same
            // CompositeEncoder.
            CompositeEncoder output = encoder.beginStructure(desc);
            // Null fields are passed to the encoder as nulls through the nullable element call
            // rather than skipped. How a null appears depends on the format.
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, claimant.firstName);
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, claimant.lastName);
            output.encodeNullableSerializableElement(desc, 2, Communication.CommunicationSerializer.INSTANCE, claimant.contact);
            output.encodeNullableSerializableElement(desc, 3, Address.AddressSerializer.INSTANCE, claimant.address);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            output.encodeNullableSerializableElement(desc, 4, booleanSerializer, claimant.vatDeductible);
            output.encodeNullableSerializableElement(desc, 5, booleanSerializer, claimant.relative);
            output.encodeNullableSerializableElement(desc, 6, booleanSerializer, claimant.householdShared);
            output.encodeNullableSerializableElement(desc, 7, booleanSerializer, claimant.employment);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(Communication.CommunicationSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Address.AddressSerializer.INSTANCE), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Always throws, so reading a Claimant back with this serializer fails. Only serialize
            // is usable.
            throw new UnsupportedOperationException("app.Claimant is only serialized");
        }
    }
}
