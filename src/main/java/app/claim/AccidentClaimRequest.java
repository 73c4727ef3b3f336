/*
 * Holds an accident claim payload, a claim-type string fixed to "UNFALL" plus an
 * AccidentClaimData, and serializes it with kotlinx.serialization as a two-element structure named
 * schadenSparte and unfall. The nested serializer writes the elements in index order and refuses
 * to decode. equals, hashCode and toString all use both fields.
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

public final class AccidentClaimRequest {

    public static final class AccidentClaimRequestSerializer implements GeneratedSerializer<Object> {
        /**
         * Created in the static block before descriptor, because the descriptor constructor takes
         * this instance as its generated serializer.
         */
        public static final AccidentClaimRequestSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Child serializers follow element index order: index 0, schadenSparte, is a string,
            // and index 1, unfall, uses the AccidentClaimData serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, AccidentClaimData.AccidentClaimDataSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Decoding is not supported, so any attempt throws; this type can be sent in requests
            // but never read back.
            throw new UnsupportedOperationException("app.AccidentClaimRequest is only serialized");
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast runs before the null checks, so an object of another type fails with
            // ClassCastException, while a null value fails the check on "value".
            AccidentClaimRequest accidentClaimRequest = (AccidentClaimRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accidentClaimRequest, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The constructor always sets claimType to "UNFALL", so it is written only when
            // output.shouldEncodeElementDefault(serialDesc, 0) is true or the value differs.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(accidentClaimRequest.claimType, "UNFALL")) {
                output.encodeStringElement(serialDesc, 0, accidentClaimRequest.claimType);
            }
            // Element 1 is written unconditionally because the descriptor declares it
            // non-optional.
            output.encodeSerializableElement(serialDesc, 1, AccidentClaimData.AccidentClaimDataSerializer.INSTANCE, accidentClaimRequest.accident);
            // endStructure must follow the last element so the encoder can close the object.
            output.endStructure(serialDesc);
        }

        static {
            INSTANCE = new AccidentClaimRequestSerializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.AccidentClaimRequest", INSTANCE, 2);
            // The true flag marks schadenSparte optional, which is what lets serialize skip it
            // when it equals "UNFALL".
            serialDescriptor.addElement("schadenSparte", true);
            serialDescriptor.addElement("unfall", false);
            descriptor = serialDescriptor;
        }
    }

    public final AccidentClaimData accident;

    public final String claimType;

    public AccidentClaimRequest(AccidentClaimData accidentClaimData) {
        // claimType is not a constructor parameter, so every instance built here carries "UNFALL".
        this.claimType = "UNFALL";
        this.accident = accidentClaimData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccidentClaimRequest)) {
            return false;
        }
        AccidentClaimRequest accidentClaimRequest = (AccidentClaimRequest) obj;
        if (!Intrinsics.areEqual(this.claimType, accidentClaimRequest.claimType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accident, accidentClaimRequest.accident)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * claimType hash + accident hash over the same two fields that equals
        // compares. A null accident makes this throw NullPointerException.
        return this.accident.hashCode() + (this.claimType.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AccidentClaimRequest(schadenSparte=");
        sb.append(this.claimType);
        sb.append(", unfall=");
        sb.append(this.accident);
        sb.append(')');
        return sb.toString();
    }

    /** The serializer under the name AccidentClaimRequest.Serializer, which ClaimApiClient uses. */
    public static final class Serializer {
        public static final AccidentClaimRequestSerializer INSTANCE = AccidentClaimRequestSerializer.INSTANCE;
    }
}
