/*
 * Builds the request body for a motor liability claim, pairing a fixed claim-type string with the
 * claim data and writing both through kotlinx.serialization. The serializer works in one direction
 * only: serialize leaves out the type field when it holds its default, and deserialize always
 * throws.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class KfzHaftpflichtClaimRequest {

    /**
     * Claim-type discriminator, always "KFZ_HAFTPFLICHT" from the only constructor.
     */
    public final String schadenSparte;

    public final KfzLiabilityClaimData kfzHaftpflicht;

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KfzHaftpflichtClaimRequest)) {
            return false;
        }
        final KfzHaftpflichtClaimRequest kfzHaftpflichtClaimRequest = (KfzHaftpflichtClaimRequest)o;
        if (!Intrinsics.areEqual(this.schadenSparte, kfzHaftpflichtClaimRequest.schadenSparte)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kfzHaftpflicht, kfzHaftpflichtClaimRequest.kfzHaftpflicht)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as 31 × type hash + data hash.
        return this.kfzHaftpflicht.hashCode() + this.schadenSparte.hashCode() * 31;
    }

    @Override
    public String toString() {
        return "KFZHaftpflichtClaimRequest(schadenSparte=" + this.schadenSparte + ", kfzHaftpflicht=" + this.kfzHaftpflicht + ')';
    }

    public KfzHaftpflichtClaimRequest(final KfzLiabilityClaimData kfzHaftpflicht) {
        this.schadenSparte = "KFZ_HAFTPFLICHT";
        this.kfzHaftpflicht = kfzHaftpflicht;
    }

    public static final class KfzHaftpflichtClaimRequestSerializer implements GeneratedSerializer<Object>
    {
        /**
         * INSTANCE is declared before the static block, so it is already set when the descriptor
         * is built with it.
         */
        public static final KfzHaftpflichtClaimRequestSerializer INSTANCE = new KfzHaftpflichtClaimRequestSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        // Two elements. Their indices 0 and 1 must match the order of the writes in serialize and of the
        // serializers in childSerializers.
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.KFZHaftpflichtClaimRequest", INSTANCE, 2);
        // The true flag marks schadenSparte as optional, which is what lets serialize omit it.
        // kfzHaftpflicht is required and always written.
        serialDescriptor.addElement("schadenSparte", true);
        serialDescriptor.addElement("kfzHaftpflicht", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, final Object o) {
        final KfzHaftpflichtClaimRequest kfzHaftpflichtClaimRequest = (KfzHaftpflichtClaimRequest)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(kfzHaftpflichtClaimRequest, "value");
        final PluginGeneratedSerialDescriptor descriptor = KfzHaftpflichtClaimRequestSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        // The field is written only when the encoder asks for defaults or the value differs from
        // "KFZ_HAFTPFLICHT". In the normal case it is left out.
        if ((output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(kfzHaftpflichtClaimRequest.schadenSparte, "KFZ_HAFTPFLICHT")) ? true : false) {
            output.encodeStringElement(descriptor, 0, kfzHaftpflichtClaimRequest.schadenSparte);
        }
        // The claim data is encoded as a nested object by its own generated serializer.
        output.encodeSerializableElement(descriptor, 1, KfzLiabilityClaimData.KfzLiabilityClaimDataSerializer.INSTANCE, kfzHaftpflichtClaimRequest.kfzHaftpflicht);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE, KfzLiabilityClaimData.KfzLiabilityClaimDataSerializer.INSTANCE };
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return KfzHaftpflichtClaimRequestSerializer.descriptor;
    }

    /**
     * Any attempt to decode this type throws UnsupportedOperationException.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        throw new UnsupportedOperationException("app.KFZHaftpflichtClaimRequest is only serialized");
    }
    }
}
