/*
 * Value object grouping six claim parts, with value equality, plus a kotlinx.serialization
 * serializer that writes them as one structure in a fixed element order. Deserializing always
 * throws, so this type can be encoded but never decoded.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.KSerializer;

public final class KFZKaskoClaimData {
    public final ClaimIssuer schadenmelder;
    public final Insurant versicherungsnehmer;
    public final DamageOrigin schadenhergang;
    public final BankingDetails zahlung;
    public final Driver fahrer;
    public final Car versicherungsnehmerFahrzeug;

    public KFZKaskoClaimData(ClaimIssuer schadenmelder, Insurant versicherungsnehmer, DamageOrigin schadenhergang, BankingDetails zahlung, Driver fahrer, Car versicherungsnehmerFahrzeug) {
        this.schadenmelder = schadenmelder;
        this.versicherungsnehmer = versicherungsnehmer;
        this.schadenhergang = schadenhergang;
        this.zahlung = zahlung;
        this.fahrer = fahrer;
        this.versicherungsnehmerFahrzeug = versicherungsnehmerFahrzeug;
    }

    /**
     * Fields are compared in declaration order with null-safe areEqual, and the first mismatch
     * returns false.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof KFZKaskoClaimData)) return false;
        final KFZKaskoClaimData claimData = (KFZKaskoClaimData) other;
        if (!Intrinsics.areEqual(this.schadenmelder, claimData.schadenmelder)) {
            return false;
        } else if (!Intrinsics.areEqual(this.versicherungsnehmer, claimData.versicherungsnehmer)) {
            return false;
        } else if (!Intrinsics.areEqual(this.schadenhergang, claimData.schadenhergang)) {
            return false;
        } else if (!Intrinsics.areEqual(this.zahlung, claimData.zahlung)) {
            return false;
        } else if (!Intrinsics.areEqual(this.fahrer, claimData.fahrer)) {
            return false;
        } else if (!Intrinsics.areEqual(this.versicherungsnehmerFahrzeug, claimData.versicherungsnehmerFahrzeug))
            return false;
        else return true;
    }

    public int hashCode() {
        // Each field's hashCode is called directly, so all six must be non-null here, although
        // equals would accept nulls. The result is ((((a*31+b)*31+c)*31+d)*31+e)*31+f over the six
        // field hashes in declaration order.
        int result = this.schadenmelder.hashCode() * 31 + this.versicherungsnehmer.hashCode();
        result = result * 31 + this.schadenhergang.hashCode();
        result = result * 31 + this.zahlung.hashCode();
        result = result * 31 + this.fahrer.hashCode();
        return result * 31 + this.versicherungsnehmerFahrzeug.hashCode();
    }


    /**
     * Produces the form KFZKaskoClaimData(schadenmelder=..., ..., versicherungsnehmerFahrzeug=...)
     * using each field's own toString.
     */
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("KFZKaskoClaimData(schadenmelder=").append(this.schadenmelder)
                .append(", versicherungsnehmer=").append(this.versicherungsnehmer)
                .append(", schadenhergang=")
                .append(this.schadenhergang).append(", zahlung=")
                .append(this.zahlung).append(", fahrer=")
                .append(this.fahrer).append(", versicherungsnehmerFahrzeug=")
                .append(this.versicherungsnehmerFahrzeug).append(')');
        return builder.toString();
    }

    public static final class KFZKaskoClaimDataSerializer
            implements GeneratedSerializer<Object> {

        /**
         * Single shared instance, also passed to the descriptor as its owning serializer.
         */
        public static final KFZKaskoClaimDataSerializer INSTANCE = new KFZKaskoClaimDataSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor declares 6 elements, and each addElement with false marks that
            // element as required.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.KFZKaskoClaimData", KFZKaskoClaimDataSerializer.INSTANCE, 6);
            serialDescriptor.addElement("schadenmelder", false);
            serialDescriptor.addElement("versicherungsnehmer", false);
            serialDescriptor.addElement("schadenhergang", false);
            serialDescriptor.addElement("zahlung", false);
            serialDescriptor.addElement("fahrer", false);
            serialDescriptor.addElement("versicherungsnehmerFahrzeug", false);
            descriptor = serialDescriptor;
        }

        /**
         * The indexes 0 to 5 must match the addElement order above and the order in
         * childSerializers; reordering one without the others mislabels fields in the output.
         */
        public void serialize(Encoder encoder, Object value) {
            KFZKaskoClaimData data = (KFZKaskoClaimData) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(data, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeSerializableElement(serialDescriptor,0, ClaimIssuer.ClaimIssuerSerializer.instance, data.schadenmelder);
            output.encodeSerializableElement(serialDescriptor,  1, Insurant.InsurantSerializer.INSTANCE, data.versicherungsnehmer);
            output.encodeSerializableElement(serialDescriptor,2, DamageOrigin.DamageOriginSerializer.INSTANCE, data.schadenhergang);
            output.encodeSerializableElement(serialDescriptor, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, data.zahlung);
            output.encodeSerializableElement(serialDescriptor, 4, Driver.Serializer.INSTANCE, data.fahrer);
            output.encodeSerializableElement(serialDescriptor, 5, Car.CarSerializer.INSTANCE, data.versicherungsnehmerFahrzeug);
            output.endStructure(serialDescriptor);
        }

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Same order as the descriptor elements, one serializer per field.
            return new KSerializer<?>[]{ClaimIssuer.ClaimIssuerSerializer.instance, Insurant.InsurantSerializer.INSTANCE,
                    DamageOrigin.DamageOriginSerializer.INSTANCE, BankingDetails.BankingDetailsSerializer.INSTANCE, Driver.Serializer.INSTANCE, Car.CarSerializer.INSTANCE};
        }

        /**
         * Any attempt to decode fails with UnsupportedOperationException.
         */
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            throw new UnsupportedOperationException("app.KFZKaskoClaimData is only serialized");
        }
    }
}
