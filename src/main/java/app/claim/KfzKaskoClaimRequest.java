package app.claim;

import claims.ClaimRequest;
import kotlin.jvm.internal.Intrinsics;

/**
 * Claim request whose damage type is always set to "KFZ_KASKO" by the constructor.
 */
public final class KfzKaskoClaimRequest extends ClaimRequest {

	public final String damageType;
	public final KFZKaskoClaimData kfzKasko;

	public KfzKaskoClaimRequest(KFZKaskoClaimData kfzKasko) {
		this.damageType = "KFZ_KASKO";
		this.kfzKasko = kfzKasko;
	}

	@Override
	public String toString() {
		return "KFZKaskoClaimRequest(schadenSparte=" + damageType + ", kfzKasko=" + kfzKasko + ')';
	}

	@Override
	public int hashCode() {
		// Both fields are dereferenced here, so kfzKasko must be non-null.
		return damageType.hashCode() * 31 + kfzKasko.hashCode();
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof KfzKaskoClaimRequest))
			return false;
		KfzKaskoClaimRequest that = (KfzKaskoClaimRequest) other;
		if (!Intrinsics.areEqual(damageType, that.damageType))
			return false;
		if (!Intrinsics.areEqual(kfzKasko, that.kfzKasko))
			return false;
		return true;
	}

	public static final class KfzKaskoClaimRequestSerializer implements x5.e_2 {

		public static final KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer INSTANCE = new KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer();

		@Override
		public u5.a_2<?>[] c() {
			// Element serializers in index order: the damage type string, then the claim data.
			return new u5.a_2[]{x5.l.b, KFZKaskoClaimData.KFZKaskoClaimDataSerializer.INSTANCE};
		}

		@Override
		public v5.b_2 a() {
			return KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer.descriptor;
		}

		@Override
		public void b(w5.b_2 encoder, Object o) {
			KfzKaskoClaimRequest value = (KfzKaskoClaimRequest) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			x5.i_2 descriptor = KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer.descriptor;
			w5.a_2 out = p.b_2.b(encoder, descriptor, "output", descriptor, "serialDesc");
			// The damage type is only written when it differs from its default or defaults are encoded.
			if (out.h(descriptor) || !Intrinsics.areEqual(value.damageType, "KFZ_KASKO")) {
				out.f(descriptor, 0, value.damageType);
			}
			// The claim data is written on every call, unlike the damage type.
			out.d(descriptor, 1, KFZKaskoClaimData.KFZKaskoClaimDataSerializer.INSTANCE, value.kfzKasko);
			out.e(descriptor);
		}

		@Override
		public void d() {
		}

		public static final x5.i_2 descriptor;

		static {
			// Element indices 0 and 1 must match the writes above. schadenSparte is the only
			// element registered with true, and it is the only one the writer may skip.
			x5.i_2 serialDescriptor = new x5.i_2("app.KFZKaskoClaimRequest", KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer.INSTANCE, 2);
			serialDescriptor.g("schadenSparte", true);
			serialDescriptor.g("kfzKasko", false);
			descriptor = serialDescriptor;
		}
	}

    /** The serializer under the name KfzKaskoClaimRequest.Serializer, which ClaimApiClient uses. */
    public static final class Serializer {
        public static final KfzKaskoClaimRequestSerializer INSTANCE = KfzKaskoClaimRequestSerializer.INSTANCE;
    }
}
