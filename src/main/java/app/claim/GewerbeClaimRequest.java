package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Request body whose schadenSparte is always "GEWERBE" from the constructor; only gewerbe varies
 * between instances.
 */
public final class GewerbeClaimRequest extends a6.b_2 {
	public final String schadenSparte;
	public final BusinessClaimData gewerbe;
	
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (other instanceof GewerbeClaimRequest == false) return false;
		GewerbeClaimRequest that = (GewerbeClaimRequest)other;
		if (!Intrinsics.areEqual(schadenSparte, that.schadenSparte)) return false;
		if (!Intrinsics.areEqual(gewerbe, that.gewerbe)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = schadenSparte.hashCode();
		result = 31 * result + gewerbe.hashCode();
		return result;
	}
	
	@Override
	public final String toString() {
		return new StringBuilder().append("GewerbeClaimRequest(schadenSparte=").append(schadenSparte).append(", gewerbe=").append(gewerbe).append(')').toString();
	}
	
	
	public GewerbeClaimRequest(BusinessClaimData gewerbe) {
		schadenSparte = "GEWERBE";
		this.gewerbe = gewerbe;
	}
	
	public static final class GewerbeClaimRequestSerializer implements x5.e_2 {
		public static final GewerbeClaimRequestSerializer INSTANCE;
		public static final x5.i_2 descriptor;
		
		@Override
		public final v5.b_2 a() {
			return descriptor;
		}
		
		@Override
		public final void b(w5.b_2 encoder, Object value) {
			GewerbeClaimRequest self = (GewerbeClaimRequest)value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(self, "value");
			w5.a_2 output = p.b_2.b(encoder, descriptor, "output", descriptor, "serialDesc");
			// The default value is only written when the encoder asks for defaults
			boolean send = false;
			if (output.h(descriptor)) {
				send = true;
			} else {
				if (!Intrinsics.areEqual(self.schadenSparte, "GEWERBE")) {
					send = true;
				}
			}
			if (send) {
				// Index 0 is schadenSparte and 1 is gewerbe, matching the order in the descriptor
				// and in c().
				output.f(descriptor, 0, self.schadenSparte);
			}
			output.d(descriptor, 1, BusinessClaimData.BusinessClaimDataSerializer.INSTANCE, self.gewerbe);
			output.e(descriptor);
		}
		
		@Override
		public final u5.a_2<?>[] c() {
			var serializer1 = BusinessClaimData.BusinessClaimDataSerializer.INSTANCE;
			// Serializers are listed in element order: schadenSparte first, then gewerbe.
			return new u5.a_2[] { x5.l.b, serializer1 };
		}
		
		@Override
		public final void d() { }
		
		
		public GewerbeClaimRequestSerializer() { }
		
		
		static {
			INSTANCE = new GewerbeClaimRequestSerializer();
			// Two elements; the names and their order here must match the indices used in b().
			x5.i_2 serialDescriptor = new x5.i_2("app.GewerbeClaimRequest", INSTANCE, 2);
			serialDescriptor.g("schadenSparte", true);
			serialDescriptor.g("gewerbe", false);
			descriptor = serialDescriptor;
		}
	}

    /** The serializer under the name GewerbeClaimRequest.Serializer, which ClaimApiClient uses. */
    public static final class Serializer {
        public static final GewerbeClaimRequestSerializer INSTANCE = GewerbeClaimRequestSerializer.INSTANCE;
    }
}
