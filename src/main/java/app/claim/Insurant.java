/*
 * Holds an address, communication details, first name, last name and policy number, and serializes
 * them with kotlinx.serialization under the German element names that toString also prints.
 * InsurantSerializer builds a five-element descriptor once in its static block. serialize writes
 * the fields in index order, handing address and communication to their own serializers and
 * writing the three strings directly. Deserializing is not supported and always throws. equals,
 * hashCode and toString all cover the same five fields.
 */
package app.claim;

import java.util.Objects;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class Insurant {
    public final String firstName, lastName, policyNumber;
    public final Address address;
    public final Communication communication;

    /**
     * The last three parameters are all strings, so swapping any of them compiles without error
     * and silently mislabels the serialized output.
     */
    public Insurant(Address address,
                    Communication communication,
                    String firstName,
                    String lastName,
                    String policyNumber) {
        this.address = address;
        this.communication = communication;
        this.firstName = firstName;
        this.lastName = lastName;
        this.policyNumber = policyNumber;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Insurant)) return false;
        Insurant other = (Insurant) object;

        // Objects.equals tolerates null fields here, while hashCode below calls each field's
        // hashCode directly and so needs all five to be non-null.
        return Objects.equals(
                this.address, other.address) &&
                Objects.equals(
                        this.communication,
                        other.communication)
                && Objects.equals(
                        this.firstName, other.firstName)
                && Objects.equals(
                        this.lastName, other.lastName)
                && Objects.equals
                (this.policyNumber, other.policyNumber);
    }

    @Override
    public final String toString() {
        return "Insurant(adresse=" + this.address + ", kommunikationsverbindung=" +
                this.communication + ", vorname=" + this.firstName +
                ", nachname=" + this.lastName + ", versicherungsscheinnummer=" +
                this.policyNumber + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes in field order with multiplier 31, as
        // ((((a*31+c)*31+f)*31+l)*31+p). Reordering the terms changes the hash values but not
        // which objects are equal.
        return (((((((this.address.hashCode() * 31) +
                this.communication.hashCode()) * 31) +
                this.firstName.hashCode()) * 31) +
                this.lastName.hashCode()) * 31) + this.policyNumber.hashCode();
    }

    public static final class InsurantSerializer
            implements GeneratedSerializer<Object> {

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor receives this same object as its generated serializer.
            InsurantSerializer n = new InsurantSerializer();

            INSTANCE = n;

            PluginGeneratedSerialDescriptor pluginClassDescr =
                    new PluginGeneratedSerialDescriptor("app.Insurant", n, 5);

            // The order of these five names fixes indices 0 to 4. serialize() and childSerializers() must use the same
            // order: address, communication, then three strings.
            pluginClassDescr.addElement("adresse", false);
            // The flag false on every element makes all five required, so serialize writes each
            // one and none is skipped as a default.
            pluginClassDescr.addElement("kommunikationsverbindung", false);
            pluginClassDescr.addElement("vorname", false);
            pluginClassDescr.addElement("nachname", false);
            pluginClassDescr.addElement("versicherungsscheinnummer", false);
            descriptor = pluginClassDescr;
        }

        @Override
        public final void serialize(
                Encoder encoder,
                Object value) {
            // The cast assumes that only Insurant values are passed to this serializer.
            Insurant ins = (Insurant) value;

            PluginGeneratedSerialDescriptor pluginClassDescr =
                    InsurantSerializer.descriptor;

            CompositeEncoder output = encoder.beginStructure(pluginClassDescr);

            // Fields are written in index order, each with the serializer listed at the same
            // position in childSerializers().
            output.encodeSerializableElement(pluginClassDescr, 0,
                    Address.AddressSerializer.INSTANCE,
                    ins.address);
            output.encodeSerializableElement(pluginClassDescr,
                    1,
                    Communication.CommunicationSerializer.INSTANCE,
                    ins.communication);
            // The strings bypass child serializers and use encodeStringElement, which agrees with
            // the StringSerializer entries at indices 2 to 4.
            output.encodeStringElement(pluginClassDescr,
                    2,
                    ins.firstName);
            output.encodeStringElement(pluginClassDescr, 3, ins.lastName);
            output.encodeStringElement(pluginClassDescr, 4,
                    ins.policyNumber);
            output.endStructure(pluginClassDescr);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // A new array is built on each call, and its positions 0 to 4 mirror the descriptor
            // indices.
            KSerializer<?>[] n = new KSerializer[5];
            n[0] = Address.AddressSerializer.INSTANCE;
            n[1] = Communication.CommunicationSerializer.INSTANCE;
            StringSerializer stringSerializer =
                    StringSerializer.INSTANCE;
            n[2] = stringSerializer;
            n[3] = stringSerializer;
            n[4] = stringSerializer;
            return n;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return InsurantSerializer.descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Insurant can only be written, so any attempt to decode one fails here.
            throw new UnsupportedOperationException("app.Insurant is only serialized");
        }

        /**
         * Declared after the static block but assigned inside it, which Java allows; both fields
         * are set once class initialization has finished.
         */
        public static final InsurantSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
    }
}
