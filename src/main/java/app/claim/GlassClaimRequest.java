/*
 * Request body for a glass claim, pairing a fixed type string "GLAS" with the GlassClaimData
 * payload, with value equality, a toString using the serial names, and a write-only serializer.
 * serialize writes "schadenSparte" only when the encoder asks for defaults or the value differs
 * from "GLAS", then always writes "glas" through GlassClaimData's serializer. deserialize always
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

public final class GlassClaimRequest {

    /**
     * Always "GLAS", since the only constructor sets it and the field is final.
     */
    public final String insuranceType;

    public final GlassClaimData glass;

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlassClaimRequest)) {
            return false;
        }
        GlassClaimRequest insuranceClaimRequest = (GlassClaimRequest) other;
        if (!Intrinsics.areEqual(this.insuranceType, insuranceClaimRequest.insuranceType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.glass, insuranceClaimRequest.glass)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // glass must be non-null here because its hashCode is called directly; insuranceType is
        // always non-null, being fixed by the constructor.
        return this.glass.hashCode() + (this.insuranceType.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("GlassClaimRequest(schadenSparte=");
        sb.append(this.insuranceType);
        sb.append(", glas=");
        sb.append(this.glass);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Only the glass payload is supplied; the type string is not a parameter.
     */
    public GlassClaimRequest(GlassClaimData insuranceClaimData) {
        super();
        this.insuranceType = "GLAS";
        this.glass = insuranceClaimData;
    }

    public static final class GlassClaimRequestSerializer implements GeneratedSerializer<Object> {
        public static final GlassClaimRequestSerializer INSTANCE = new GlassClaimRequestSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final Object deserialize(Decoder decoder) {
            // Decoding is not supported and fails with UnsupportedOperationException.
            throw new UnsupportedOperationException("app.GlassClaimRequest is only serialized");
        }

        static {
            // Registration order fixes the element indices 0 and 1 used in serialize(). schadenSparte is
            // marked optional because it has a default, while glas is required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.GlassClaimRequest", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("schadenSparte", true);
            pluginGeneratedSerialDescriptor.addElement("glas", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GlassClaimRequest value = (GlassClaimRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // the default "GLAS" is only written when defaults are encoded
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.insuranceType, "GLAS")) {
                output.encodeStringElement(serialDesc, 0, value.insuranceType);
            }
            // Element 1 is written on every call, matching its required status in the descriptor.
            output.encodeSerializableElement(serialDesc, 1, GlassClaimData.Serializer.INSTANCE, value.glass);
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Index order matches the descriptor: a non-null string for schadenSparte, then
            // GlassClaimData's serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, GlassClaimData.Serializer.INSTANCE};
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
}
