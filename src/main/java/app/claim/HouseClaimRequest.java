package app.claim;

import kotlin.jvm.internal.Intrinsics;

import requests.ClaimRequest;

import support.SerializationSupport;

/**
 * Claim request for the household line. The line value is fixed when the object is built.
 */
public final class HouseClaimRequest extends ClaimRequest {
    public final HouseClaimData hausrat;
    public final String schadenSparte;

    public HouseClaimRequest(final HouseClaimData hausrat) {
        this.hausrat = hausrat;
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
        // Both fields are dereferenced here, so hausrat must be non-null.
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
     * used in b and c must match the g calls in the static block.
     */
    public static final class Serializer implements x5.e_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final x5.i_2 descriptor;

        @Override
        public final u5.a_2<?>[] c() {
            // Child serializers appear in the same index order as the descriptor.
            return new u5.a_2[]{ x5.l.b, HouseClaimData.HouseClaimDataSerializer.INSTANCE };
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }

        static {
            final x5.i_2 descriptor2;
            (descriptor2 = new x5.i_2("app.HouseClaimRequest", INSTANCE, 2)).g("schadenSparte", true);
            descriptor2.g("hausrat", false);
            descriptor = descriptor2;
        }

        @Override
        public final void b(final w5.b_2 encoder, final Object value) {
            final HouseClaimRequest houseClaimRequest = (HouseClaimRequest) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(houseClaimRequest, "value");
            final x5.i_2 desc = Serializer.descriptor;
            final w5.a_2 beginStructure = SerializationSupport.beginStructure(encoder, desc, "output", desc, "serialDesc");
            // the default claim line is only written when the output asks for defaults
            if (beginStructure.h(desc) || !Intrinsics.areEqual(houseClaimRequest.schadenSparte, "HAUSRAT")) {
                beginStructure.f(desc, 0, houseClaimRequest.schadenSparte);
            }
            // hausrat is always written, at index 1.
            beginStructure.d(desc, 1, HouseClaimData.HouseClaimDataSerializer.INSTANCE, houseClaimRequest.hausrat);
            // Closes the structure. It must come after every element has been written.
            beginStructure.e(desc);
        }

        @Override
        public final void d() {}
    }
}
