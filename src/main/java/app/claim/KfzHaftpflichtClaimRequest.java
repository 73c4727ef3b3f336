package app.claim;

import app.request.ClaimRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Request body for this claim type. The only constructor fixes schadenSparte to "KFZ_HAFTPFLICHT".
 */
public final class KfzHaftpflichtClaimRequest extends ClaimRequest {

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
        // Uses the same two fields as equals, but it throws NullPointerException if either field
        // is null.
        return this.kfzHaftpflicht.hashCode() + this.schadenSparte.hashCode() * 31;
    }

    @Override
    public String toString() {
        // The label's casing follows the serial name, not the class name.
        return "KFZHaftpflichtClaimRequest(schadenSparte=" + this.schadenSparte + ", kfzHaftpflicht=" + this.kfzHaftpflicht + ')';
    }

    public KfzHaftpflichtClaimRequest(final KfzLiabilityClaimData kfzHaftpflicht) {
        this.schadenSparte = "KFZ_HAFTPFLICHT";
        this.kfzHaftpflicht = kfzHaftpflicht;
    }

    public static final class KfzHaftpflichtClaimRequestSerializer implements x5.e_2
    {
        public static final KfzHaftpflichtClaimRequestSerializer INSTANCE = new KfzHaftpflichtClaimRequestSerializer();
        public static final x5.i_2 descriptor;

    static {
        // Two elements. Their indices 0 and 1 must match the order of the writes in b and of the
        // serializers in c.
        final x5.i_2 serialDescriptor = new x5.i_2("app.KFZHaftpflichtClaimRequest", INSTANCE, 2);
        // true marks schadenSparte as optional because it has a default value. kfzHaftpflicht must
        // always be present.
        serialDescriptor.g("schadenSparte", true);
        serialDescriptor.g("kfzHaftpflicht", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void b(w5.b_2 encoder, final Object o) {
        final KfzHaftpflichtClaimRequest kfzHaftpflichtClaimRequest = (KfzHaftpflichtClaimRequest)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(kfzHaftpflichtClaimRequest, "value");
        final x5.i_2 descriptor = KfzHaftpflichtClaimRequestSerializer.descriptor;
        final w5.a_2 output = p.b_2.b(encoder, descriptor, "output", descriptor, "serialDesc");
        // The field is written only when h asks for defaults or the value differs from
        // "KFZ_HAFTPFLICHT". In the normal case it is left out.
        if ((output.h(descriptor) || !Intrinsics.areEqual(kfzHaftpflichtClaimRequest.schadenSparte, "KFZ_HAFTPFLICHT")) ? true : false) {
            output.f(descriptor, 0, kfzHaftpflichtClaimRequest.schadenSparte);
        }
        output.d(descriptor, 1, KfzLiabilityClaimData.KfzLiabilityClaimDataSerializer.instance, kfzHaftpflichtClaimRequest.kfzHaftpflicht);
        output.e(descriptor);
    }

    @Override
    public u5.a_2<?>[] c() {
        return new u5.a_2[] { (u5.a_2)x5.l.b, (u5.a_2)KfzLiabilityClaimData.KfzLiabilityClaimDataSerializer.instance };
    }

    @Override
    public v5.b_2 a() {
        return KfzHaftpflichtClaimRequestSerializer.descriptor;
    }

    @Override
    public void d() {
    }
    }

    /** The serializer under the name KfzHaftpflichtClaimRequest.Serializer, which ClaimApiClient uses. */
    public static final class Serializer {
        public static final KfzHaftpflichtClaimRequestSerializer INSTANCE = KfzHaftpflichtClaimRequestSerializer.INSTANCE;
    }
}
