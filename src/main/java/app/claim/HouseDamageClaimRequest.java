/*
 * Wraps HouseDamageClaimData in a request whose schadenSparte the constructor fixes to
 * "WOHNGEBAEUDE", with equals, hashCode and toString over both fields. Its nested serializer
 * encodes the pair for kotlinx.serialization. Index 0 holds schadenSparte and is written only if
 * the encoder asks for defaults or the value is not "WOHNGEBAEUDE". Index 1 always holds
 * wohngebaeude, encoded through HouseDamageClaimData's own serializer. Deserialization throws.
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

public final class HouseDamageClaimRequest {
	/**
	 * Set to "WOHNGEBAEUDE" by the only constructor, so it is left out of the output unless
	 * defaults are encoded.
	 */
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
	
	/**
	 * Stateless; INSTANCE is the one shared object, and the descriptor is built with it in the
	 * static block.
	 */
	public static final class HouseDamageClaimRequestSerializer implements GeneratedSerializer<Object> {
		public static final HouseDamageClaimRequestSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;
		
		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
		
		@Override
		public final void serialize(Encoder encoder, Object value) {
			HouseDamageClaimRequest self = (HouseDamageClaimRequest)value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(self, "value");
			CompositeEncoder output = encoder.beginStructure(descriptor);
			// The default value is only written when the encoder asks for defaults
			boolean send = false;
			// Example: a format that encodes defaults gets "WOHNGEBAEUDE" written even though it
			// is the default value; a format that does not gets only wohngebaeude.
			if (output.shouldEncodeElementDefault(descriptor, 0)) {
				send = true;
			} else {
				if (!Intrinsics.areEqual(self.schadenSparte, "WOHNGEBAEUDE")) {
					send = true;
				}
			}
			if (send) {
				// Index 0 is schadenSparte and 1 is wohngebaeude, matching the order in the
				// descriptor and in childSerializers().
				output.encodeStringElement(descriptor, 0, self.schadenSparte);
			}
			output.encodeSerializableElement(descriptor, 1, HouseDamageClaimData.HouseDamageClaimDataSerializer.INSTANCE, self.wohngebaeude);
			output.endStructure(descriptor);
		}
		
		@Override
		public final KSerializer<?>[] childSerializers() {
			var serializer1 = HouseDamageClaimData.HouseDamageClaimDataSerializer.INSTANCE;
			return new KSerializer[] { StringSerializer.INSTANCE, serializer1 };
		}
		
		@Override
		public final Object deserialize(Decoder decoder) {
			// Requests of this type are encode-only, and reading one back always throws.
			throw new UnsupportedOperationException("app.HouseDamageClaimRequest is only serialized");
		}
		
		
		public HouseDamageClaimRequestSerializer() { }
		
		
		static {
			INSTANCE = new HouseDamageClaimRequestSerializer();
			// Two elements; the names and their order here must match the indices used in serialize().
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.HouseDamageClaimRequest", INSTANCE, 2);
			// The optional flag is true for schadenSparte because serialize() may leave it out;
			// wohngebaeude is required.
			serialDescriptor.addElement("schadenSparte", true);
			serialDescriptor.addElement("wohngebaeude", false);
			descriptor = serialDescriptor;
		}
	}
}
