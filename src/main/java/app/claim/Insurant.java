package app.claim;

import java.util.Objects;

/**
 * Value type: all five fields take part in equals, hashCode and toString.
 */
public final class Insurant {
    public final String firstName, lastName, policyNumber;
    public final Address address;
    public final Communication communication;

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
        // Every field must be non-null here, or this throws, although equals tolerates nulls. The
        // hash folds as ((((address * 31 + communication) * 31 + firstName) * 31 + lastName) * 31
        // + policyNumber).
        return (((((((this.address.hashCode() * 31) +
                this.communication.hashCode()) * 31) +
                this.firstName.hashCode()) * 31) +
                this.lastName.hashCode()) * 31) + this.policyNumber.hashCode();
    }

    public static final class InsurantSerializer
            implements x5.e_2 {

        static {
            // INSTANCE is created first because the descriptor is built with it.
            InsurantSerializer n = new InsurantSerializer();

            INSTANCE = n;

            x5.i_2 pluginClassDescr =
                    new x5.i_2("app.Insurant", n, 5);

            // The order of these five names fixes indices 0 to 4. b() and c() must use the same
            // order: address, communication, then three strings.
            pluginClassDescr.g("adresse", false);
            pluginClassDescr.g("kommunikationsverbindung", false);
            pluginClassDescr.g("vorname", false);
            pluginClassDescr.g("nachname", false);
            pluginClassDescr.g("versicherungsscheinnummer", false);
            descriptor = pluginClassDescr;
        }

        @Override
        public final void b(
                w5.b_2 encoder,
                Object value) {
            Insurant ins = (Insurant) value;

            x5.i_2 pluginClassDescr =
                    InsurantSerializer.descriptor;

            w5.a_2 output = encoder.b(pluginClassDescr);

            // Fields are written in index order, each with the serializer listed at the same
            // position in c().
            output.d(pluginClassDescr, 0,
                    Address.AddressSerializer.INSTANCE,
                    ins.address);
            output.d(pluginClassDescr,
                    1,
                    Communication.CommunicationSerializer.INSTANCE,
                    ins.communication);
            output.f(pluginClassDescr,
                    2,
                    ins.firstName);
            output.f(pluginClassDescr, 3, ins.lastName);
            output.f(pluginClassDescr, 4,
                    ins.policyNumber);
            output.e(pluginClassDescr);
        }

        @Override
        public final u5.a_2<?>[] c() {
            // Index 0 holds the address serializer, 1 the communication serializer, and 2 to 4 the
            // string serializer for the three names.
            u5.a_2<?>[] n = new u5.a_2[5];
            n[0] = Address.AddressSerializer.INSTANCE;
            n[1] = Communication.CommunicationSerializer.INSTANCE;
            x5.l stringSerializer =
                    x5.l.b;
            n[2] = stringSerializer;
            n[3] = stringSerializer;
            n[4] = stringSerializer;
            return n;
        }

        @Override
        public final v5.b_2 a() {
            return InsurantSerializer.descriptor;
        }

        @Override
        public final void d() {}

        public static final InsurantSerializer INSTANCE;
        public static final x5.i_2 descriptor;
    }

    /** The serializer under the name Insurant.Serializer, which GlassClaimData uses. */
    public static final class Serializer {
        public static final InsurantSerializer INSTANCE = InsurantSerializer.INSTANCE;
    }
}
