package app.claim;

import java.util.Objects;

import model.ClaimRequest;

/**
 * damageType is always "HAFTPFLICHT", because the constructor never takes another value.
 */
public final class HaftpflichtClaimRequest
        extends ClaimRequest {
    public final String damageType;
    public final HaftpflichtClaimData liability;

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
        // Throws NullPointerException if liability is null, although equals accepts null fields.
        // The hash is damageType.hashCode() * 31 + liability.hashCode().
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
            implements x5.e_2 {
        public static final HaftpflichtClaimRequestSerializer INSTANCE = new HaftpflichtClaimRequestSerializer();
        public static final x5.i_2 descriptor;

        static {
            // The names and their order must line up with c() and with the indices 0 and 1 written
            // in b(). The same names appear in toString.
            x5.i_2 pluginClassDescr =
                    new x5.i_2("app.HaftpflichtClaimRequest", INSTANCE, 2);
            pluginClassDescr.g("schadenSparte", true);
            pluginClassDescr.g("haftpflicht", false);
            descriptor = pluginClassDescr;
        }

        @Override
        public final u5.a_2<?>[] c() {
            return new u5.a_2[]{x5.l.b, HaftpflichtClaimData.HaftpflichtClaimDataSerializer.INSTANCE};
        }

        @Override
        public final v5.b_2 a() {
            return HaftpflichtClaimRequestSerializer.descriptor;
        }

        @Override
        public final void d() {}

        @Override
        public final void b(w5.b_2 encoder, Object obj) {
            HaftpflichtClaimRequest value = (HaftpflichtClaimRequest) obj;
            x5.i_2 descriptor2 = HaftpflichtClaimRequestSerializer.descriptor;
            w5.a_2 output = encoder.b(descriptor2);

            // The default damage type is only written when the output asks for defaults.
            if (output.h(descriptor2) ||
                    !Objects.equals(
                            value.damageType,
                            "HAFTPFLICHT")) {
                output.f(
                        descriptor2, 0, value.damageType);
            }

            // Index 1 must pair with the serializer at position 1 of c().
            output.d(descriptor2,1,
                    HaftpflichtClaimData.HaftpflichtClaimDataSerializer.INSTANCE,
                    value.liability);

            output.e(descriptor2);
        }
    }

    /** The serializer under the name HaftpflichtClaimRequest.Serializer, which ClaimApiClient uses. */
    public static final class Serializer {
        public static final HaftpflichtClaimRequestSerializer INSTANCE = HaftpflichtClaimRequestSerializer.INSTANCE;
    }
}
