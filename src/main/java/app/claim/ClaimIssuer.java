/*
 * Holds the person who reports a claim: an address, a communication channel, an optional function,
 * and a first and last name. equals and hashCode both cover all five fields. The nested
 * ClaimIssuerSerializer writes these five values, in declaration order, as a structure named
 * app.ClaimIssuer, using the same labels that toString prints as its keys. Only encoding is
 * supported: deserialize throws, so this serializer can write the class out but never read it
 * back. Serializer holds the same serializer object under a second name.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ClaimIssuer {

    public final Address address;
    public final Communication communicationChannel;
    /**
     * This is the one field the serializer treats as nullable, and hashCode maps null to 0 for it.
     */
    public final String function;
    public final String firstName;
    public final String lastName;

    /**
     * The labels match the descriptor's element names, so log output and encoded keys read the
     * same.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClaimIssuer(adresse=");
        sb.append(this.address);
        sb.append(", kommunikationsverbindung=");
        sb.append(this.communicationChannel);
        sb.append(", funktion=");
        sb.append(this.function);
        sb.append(", vorname=");
        sb.append(this.firstName);
        sb.append(", nachname=");
        sb.append(this.lastName);
        sb.append(')');
        return sb.toString();
    }

    public ClaimIssuer(Address address, Communication communicationChannel, String function, String firstName, String lastName) {
        this.address = address;
        this.communicationChannel = communicationChannel;
        this.function = function;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    /**
     * Intrinsics.areEqual tolerates null on either side, so equals never throws on a null field,
     * unlike hashCode below.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClaimIssuer)) {
            return false;
        }
        ClaimIssuer other = (ClaimIssuer) o;
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.communicationChannel, other.communicationChannel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.function, other.function)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the five fields with a multiplier of 31, in declaration order, and wraps on int
     * overflow. Only function is null-checked, so a null address, channel or name makes this throw
     * NullPointerException. With function null its term is 0, so with hashes a, c, f, l for the
     * other four fields the result is (((a*31 + c)*31 + 0)*31 + f)*31 + l.
     */
    @Override
    public final int hashCode() {
        int result = this.address.hashCode();
        int result1 = (result * 31) + this.communicationChannel.hashCode();
        String function = this.function;

        result1 = (result1 * 31) + (function == null ? 0 : function.hashCode());
        result1 = (result1 * 31) + this.firstName.hashCode();
        result = (result1 * 31) + this.lastName.hashCode();
        return result;
    }

    /**
     * It implements GeneratedSerializer over Object, so serialize casts its argument, and any
     * value other than a ClaimIssuer fails with ClassCastException.
     */
    public static final class ClaimIssuerSerializer implements GeneratedSerializer<Object> {
        public static final ClaimIssuerSerializer instance;
        /** The same instance under the name most callers use. */
        public static final ClaimIssuerSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ClaimIssuerSerializer serializer = new ClaimIssuerSerializer();
            instance = serializer;
            INSTANCE = serializer;

            // There are five elements and none is optional (false). The order of the addElement
            // calls fixes the indices 0 to 4 that serialize and childSerializers must use.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("app.ClaimIssuer", serializer, 5);
            classDescriptor.addElement("adresse", false);
            classDescriptor.addElement("kommunikationsverbindung", false);
            classDescriptor.addElement("funktion", false);
            classDescriptor.addElement("vorname", false);
            classDescriptor.addElement("nachname", false);

            descriptor = classDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            ClaimIssuer claimIssuer = (ClaimIssuer) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimIssuer, "value");
            PluginGeneratedSerialDescriptor descriptor = ClaimIssuerSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeSerializableElement(descriptor, 0, Address.AddressSerializer.INSTANCE, claimIssuer.address);
            output.encodeSerializableElement(descriptor, 1, Communication.CommunicationSerializer.INSTANCE, claimIssuer.communicationChannel);
            // Only index 2 goes through the nullable path; elements 3 and 4 are encoded as plain
            // strings.
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, claimIssuer.function);
            output.encodeStringElement(descriptor, 3, claimIssuer.firstName);
            output.encodeStringElement(descriptor, 4, claimIssuer.lastName);
            output.endStructure(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer[] array = new KSerializer[5];

            array[0] = Address.AddressSerializer.INSTANCE;

            array[1] = Communication.CommunicationSerializer.INSTANCE;

            StringSerializer stringSerializer = StringSerializer.INSTANCE;

            array[2] = BuiltinSerializersKt.getNullable(stringSerializer);
            array[3] = stringSerializer;
            array[4] = stringSerializer;
            return array;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Decoding is always rejected, with the message "app.ClaimIssuer is only serialized".
            throw new UnsupportedOperationException(getDescriptor().getSerialName() + " is only serialized");
        }
    }

    /** The serializer under the name ClaimIssuer.Serializer, which GlassClaimData uses. */
    public static final class Serializer {
        /**
         * Reading ClaimIssuerSerializer.instance first runs that class's static block, so this
         * alias is never null.
         */
        public static final ClaimIssuerSerializer INSTANCE = ClaimIssuerSerializer.instance;
    }
}
