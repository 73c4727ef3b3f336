package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request body whose schadenSparte is always "WOHNGEBAEUDE" from the constructor; only
 * wohngebaeude varies between instances.
 */
public final class HouseDamageClaimRequest extends a6.b_2 {
	public final String schadenSparte;
	public final HouseDamageClaimData wohngebaeude;
	
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other instanceof HouseDamageClaimRequest == false) return false;
		HouseDamageClaimRequest that = (HouseDamageClaimRequest)other;
		if (!Intrinsics.areEqual(schadenSparte, that.schadenSparte)) return false;
		if (!Intrinsics.areEqual(wohngebaeude, that.wohngebaeude)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = schadenSparte.hashCode();
		result = 31 * result + wohngebaeude.hashCode();
		return result;
	}
	
	@Override
	public final String toString() {
		return new StringBuilder().append("HouseDamageClaimRequest(schadenSparte=").append(schadenSparte).append(", wohngebaeude=").append(wohngebaeude).append(')').toString();
	}
	
	
	public HouseDamageClaimRequest(HouseDamageClaimData wohngebaeude) {
		schadenSparte = "WOHNGEBAEUDE";
		this.wohngebaeude = wohngebaeude;
	}
	
	public static final class HouseDamageClaimRequestSerializer implements x5.e_2 {
		public static final HouseDamageClaimRequestSerializer INSTANCE;
		public static final x5.i_2 descriptor;
		
		@Override
		public final v5.b_2 a() {
			return descriptor;
		}
		
		@Override
		public final void b(w5.b_2 encoder, Object value) {
			HouseDamageClaimRequest self = (HouseDamageClaimRequest)value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(self, "value");
			w5.a_2 output = p.b_2.b(encoder, descriptor, "output", descriptor, "serialDesc");
			// The default value is only written when the encoder asks for defaults
			boolean send = false;
			if (output.h(descriptor)) {
				send = true;
			} else {
				if (!Intrinsics.areEqual(self.schadenSparte, "WOHNGEBAEUDE")) {
					send = true;
				}
			}
			if (send) {
				// Index 0 is schadenSparte and 1 is wohngebaeude, matching the order in the
				// descriptor and in c().
				output.f(descriptor, 0, self.schadenSparte);
			}
			output.d(descriptor, 1, HouseDamageClaimData.HouseDamageClaimDataSerializer.INSTANCE, self.wohngebaeude);
			output.e(descriptor);
		}
		
		@Override
		public final u5.a_2<?>[] c() {
			var serializer1 = HouseDamageClaimData.HouseDamageClaimDataSerializer.INSTANCE;
			// Serializers are listed in element order: schadenSparte first, then wohngebaeude.
			return new u5.a_2[] { x5.l.b, serializer1 };
		}
		
		@Override
		public final void d() { }
		
		
		public HouseDamageClaimRequestSerializer() { }
		
		
		static {
			INSTANCE = new HouseDamageClaimRequestSerializer();
			// Two elements; the names and their order here must match the indices used in b().
			x5.i_2 serialDescriptor = new x5.i_2("app.HouseDamageClaimRequest", INSTANCE, 2);
			serialDescriptor.g("schadenSparte", true);
			serialDescriptor.g("wohngebaeude", false);
			descriptor = serialDescriptor;
		}
	}

    /** The serializer under the name HouseDamageClaimRequest.Serializer, which ClaimApiClient uses. */
    public static final class Serializer {
        public static final HouseDamageClaimRequestSerializer INSTANCE = HouseDamageClaimRequestSerializer.INSTANCE;
    }
}
