/*
 * Wraps HaftpflichtClaimData in a request whose damageType the constructor always sets to
 * "HAFTPFLICHT", and serializes it with kotlinx.serialization under the names schadenSparte and
 * haftpflicht. The nested serializer only writes: deserialize always throws. serialize opens a
 * structure on the shared descriptor, writes the damage type only when needed, hands liability to
 * HaftpflichtClaimData's own serializer, and closes the structure.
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

public final class HaftpflichtClaimRequest {
    public final String damageType;
    public final HaftpflichtClaimData liability;

    /**
     * damageType is not a parameter, so every instance carries "HAFTPFLICHT", yet equals and
     * hashCode still include it.
     */
    public HaftpflichtClaimRequest(HaftpflichtClaimData liability) {
        this.liability = liability;
        this.damageType = "HAFTPFLICHT";
    }

    @Override
    public final String toString() {
        return "HaftpflichtClaimRequest(schadenSparte=" + this.damageType + ", haftpflicht=" + this.liability + ')';
    }

    @Override
    public final int hashCode() {
        // liability.hashCode is called directly, so liability must be non-null whenever a request
        // is hashed.
        return (this.damageType.hashCode() * 31) + this.liability.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof HaftpflichtClaimRequest)) return false;
        HaftpflichtClaimRequest haftpflichtClaimRequest = (HaftpflichtClaimRequest) obj;
        return Objects.equals(this.damageType, haftpflichtClaimRequest.damageType) && Objects.equals(this.liability, haftpflichtClaimRequest.liability);
    }

    public static final class HaftpflichtClaimRequestSerializer
            implements GeneratedSerializer<Object> {
        public static final HaftpflichtClaimRequestSerializer INSTANCE = new HaftpflichtClaimRequestSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The names and their order must line up with childSerializers() and with the indices 0 and 1 written
            // in serialize(). The same names appear in toString.
            PluginGeneratedSerialDescriptor pluginClassDescr =
                    new PluginGeneratedSerialDescriptor("app.HaftpflichtClaimRequest", INSTANCE, 2);
            // The flag true marks schadenSparte as optional, which is what allows serialize to
            // leave it out; haftpflicht is required.
            pluginClassDescr.addElement("schadenSparte", true);
            pluginClassDescr.addElement("haftpflicht", false);
            descriptor = pluginClassDescr;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE, HaftpflichtClaimData.HaftpflichtClaimDataSerializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return HaftpflichtClaimRequestSerializer.descriptor;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Reading a request back from any format always fails with this exception.
            throw new UnsupportedOperationException("app.HaftpflichtClaimRequest is only serialized");
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            HaftpflichtClaimRequest value = (HaftpflichtClaimRequest) obj;
            PluginGeneratedSerialDescriptor descriptor2 = HaftpflichtClaimRequestSerializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor2);

            // The default damage type is only written when the output asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 0) ||
                    !Objects.equals(
                            value.damageType,
                            "HAFTPFLICHT")) {
                // When the value is "HAFTPFLICHT", as every constructor-built request has, the
                // condition reduces to shouldEncodeElementDefault. A format that does not encode
                // defaults then emits only haftpflicht.
                output.encodeStringElement(
                        descriptor2, 0, value.damageType);
            }

            // Index 1 must pair with the serializer at position 1 of childSerializers().
            output.encodeSerializableElement(descriptor2,1,
                    HaftpflichtClaimData.HaftpflichtClaimDataSerializer.INSTANCE,
                    value.liability);

            // endStructure must pair with the beginStructure call above, or the encoder is left
            // inside an unfinished object.
            output.endStructure(descriptor2);
        }
    }
}
