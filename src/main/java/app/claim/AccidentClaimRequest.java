package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request body holding a claim type and accident data, serialized as "schadenSparte" and "unfall".
 */
public final class AccidentClaimRequest extends a6.b_2 {

    public static final class AccidentClaimRequestSerializer implements x5.e_2 {
        public static final AccidentClaimRequestSerializer INSTANCE;
        public static final x5.i_2 descriptor;

        @Override
        public final u5.a_2<?>[] c() {
            return new u5.a_2[]{x5.l.b, AccidentClaimData.AccidentClaimDataSerializer.INSTANCE};
        }

        @Override
        public final void d() {
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }

        @Override
        public final void b(w5.b_2 encoder, Object obj) {
            AccidentClaimRequest accidentClaimRequest = (AccidentClaimRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accidentClaimRequest, "value");
            x5.i_2 serialDesc = descriptor;
            w5.a_2 output = p.b_2.b(encoder, serialDesc, "output", serialDesc, "serialDesc");
            // The constructor always sets claimType to "UNFALL", so it is written only when
            // output.h(serialDesc) is true or the value differs.
            if (output.h(serialDesc) || !Intrinsics.areEqual(accidentClaimRequest.claimType, "UNFALL")) {
                output.f(serialDesc, 0, accidentClaimRequest.claimType);
            }
            output.d(serialDesc, 1, AccidentClaimData.AccidentClaimDataSerializer.INSTANCE, accidentClaimRequest.accident);
            output.e(serialDesc);
        }

        static {
            INSTANCE = new AccidentClaimRequestSerializer();
            x5.i_2 serialDescriptor = new x5.i_2("app.AccidentClaimRequest", INSTANCE, 2);
            // schadenSparte is flagged true and may be left out, as above; unfall is always
            // written.
            serialDescriptor.g("schadenSparte", true);
            serialDescriptor.g("unfall", false);
            descriptor = serialDescriptor;
        }
    }

    public final AccidentClaimData accident;

    public final String claimType;

    public AccidentClaimRequest(AccidentClaimData accidentClaimData) {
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
        // Combines both fields that equals compares: 31 * claimType hash + accident hash.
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
