package app.claim;

import encoding.Encoding;
import kotlin.jvm.internal.Intrinsics;
import request.Request;

/**
 * Request body for a glass claim. The constructor fixes the claim type to "GLAS". The serial names
 * are schadenSparte and glas.
 */
public final class GlassClaimRequest extends Request {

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

    public GlassClaimRequest(GlassClaimData insuranceClaimData) {
        super();
        this.insuranceType = "GLAS";
        this.glass = insuranceClaimData;
    }

    public static final class GlassClaimRequestSerializer implements x5.e_2 {
        public static final GlassClaimRequestSerializer INSTANCE = new GlassClaimRequestSerializer();
        public static final x5.i_2 descriptor;

        @Override
        public final void d() {
        }

        static {
            // Registration order fixes the element indices 0 and 1 used in b(). schadenSparte is
            // marked optional because it has a default, while glas is required.
            x5.i_2 pluginGeneratedSerialDescriptor = new x5.i_2("app.GlassClaimRequest", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.g("schadenSparte", true);
            pluginGeneratedSerialDescriptor.g("glas", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void b(w5.b_2 encoder, Object obj) {
            GlassClaimRequest value = (GlassClaimRequest) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            x5.i_2 serialDesc = descriptor;
            w5.a_2 output = Encoding.beginStructure(encoder, serialDesc, "output", serialDesc, "serialDesc");
            // the default "GLAS" is only written when defaults are encoded
            if (output.h(serialDesc) || !Intrinsics.areEqual(value.insuranceType, "GLAS")) {
                output.f(serialDesc, 0, value.insuranceType);
            }
            // The glass data is written on every encode, with no default check.
            output.d(serialDesc, 1, GlassClaimData.Serializer.INSTANCE, value.glass);
            output.e(serialDesc);
        }

        @Override
        public final u5.a_2<?>[] c() {
            // Element serializers must follow descriptor order: a string for index 0 and
            // GlassClaimData for index 1.
            return new u5.a_2[]{x5.l.b, GlassClaimData.Serializer.INSTANCE};
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }
    }

    /** The serializer under the name GlassClaimRequest.Serializer, which ClaimApiClient uses. */
    public static final class Serializer {
        public static final GlassClaimRequestSerializer INSTANCE = GlassClaimRequestSerializer.INSTANCE;
    }
}
