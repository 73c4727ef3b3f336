/*
 * Wraps household-contents claim data in a request whose claim line is fixed to HAUSRAT, and
 * serializes it with kotlinx.serialization as schadenSparte followed by hausrat. The nested
 * Serializer can only write, and it hands hausrat to HouseClaimData's serializer. It may leave out
 * the claim line because that element is declared optional.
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

public final class HouseClaimRequest {
    public final HouseClaimData hausrat;
    public final String schadenSparte;

    public HouseClaimRequest(final HouseClaimData hausrat) {
        this.hausrat = hausrat;
        // The field is final and assigned only here, so every instance carries HAUSRAT.
        schadenSparte = "HAUSRAT";
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HouseClaimRequest)) {
            return false;
        }
        final HouseClaimRequest other = (HouseClaimRequest) o;
        if (!Intrinsics.areEqual(schadenSparte, other.schadenSparte)) {
            return false;
        }
        if (!Intrinsics.areEqual(hausrat, other.hausrat)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * the schadenSparte hash plus the hausrat hash. Unlike equals, it calls
        // hausrat.hashCode() directly, so hashing expects a non-null hausrat.
        final int hash = schadenSparte.hashCode() * 31;
        return hausrat.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return new StringBuilder().append("HouseClaimRequest(schadenSparte=").append(schadenSparte)
                .append(", hausrat=").append(hausrat).append(')').toString();
    }

    /**
     * The element order is fixed: index 0 is schadenSparte and index 1 is hausrat. The indices
     * used in serialize and childSerializers must match the addElement calls in the static block.
     */
    public static final class Serializer implements GeneratedSerializer<Object> {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The claim line uses a plain string serializer and hausrat uses its own data
            // serializer; neither is wrapped as nullable.
            return new KSerializer[]{ StringSerializer.INSTANCE, HouseClaimData.HouseClaimDataSerializer.INSTANCE };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            final PluginGeneratedSerialDescriptor descriptor2;
            (descriptor2 = new PluginGeneratedSerialDescriptor("app.HouseClaimRequest", INSTANCE, 2)).addElement("schadenSparte", true);
            descriptor2.addElement("hausrat", false);
            descriptor = descriptor2;
        }

        @Override
        public final void serialize(final Encoder encoder, final Object value) {
            final HouseClaimRequest houseClaimRequest = (HouseClaimRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(houseClaimRequest, "value");
            final PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            final CompositeEncoder beginStructure = encoder.beginStructure(desc);
            // the default claim line is only written when the output asks for defaults
            if (beginStructure.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(houseClaimRequest.schadenSparte, "HAUSRAT")) {
                beginStructure.encodeStringElement(desc, 0, houseClaimRequest.schadenSparte);
            }
            // hausrat is always written, whatever the default setting.
            beginStructure.encodeSerializableElement(desc, 1, HouseClaimData.HouseClaimDataSerializer.INSTANCE, houseClaimRequest.hausrat);
            beginStructure.endStructure(desc);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Decoding is not supported; any attempt to read a request back ends here.
            throw new UnsupportedOperationException("app.HouseClaimRequest is only serialized");
        }
    }
}
