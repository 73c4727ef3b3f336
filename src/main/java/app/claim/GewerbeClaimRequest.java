/*
 * Wraps business claim data in a request whose schadenSparte the constructor fixes to "GEWERBE",
 * with equals, hashCode and toString over both fields. The nested serializer writes it for
 * kotlinx.serialization as a two-element structure. schadenSparte at index 0 is written only when
 * the encoder asks for defaults or the value differs from "GEWERBE". gewerbe at index 1 is always
 * written through BusinessClaimData's serializer. Decoding is not supported.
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

public final class GewerbeClaimRequest {
	/**
	 * Always "GEWERBE" for objects built by the constructor, so the serializer leaves it out
	 * unless the format encodes defaults.
	 */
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
		// Combines the two field hashes as 31 * hash(schadenSparte) + hash(gewerbe), over the same
		// fields equals() compares.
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
	
	public static final class GewerbeClaimRequestSerializer implements GeneratedSerializer<Object> {
		public static final GewerbeClaimRequestSerializer INSTANCE;
		/**
		 * Built once in the static block; getDescriptor() and every encode call pass this same
		 * instance, so element indices resolve to the same names.
		 */
		public static final PluginGeneratedSerialDescriptor descriptor;
		
		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
		
		@Override
		public final void serialize(Encoder encoder, Object value) {
			GewerbeClaimRequest self = (GewerbeClaimRequest)value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(self, "value");
			CompositeEncoder output = encoder.beginStructure(descriptor);
			// The default value is only written when the encoder asks for defaults
			boolean send = false;
			// Example: with a format that does not encode defaults, a request from the constructor
			// holds "GEWERBE" here, so send stays false and only gewerbe is written.
			if (output.shouldEncodeElementDefault(descriptor, 0)) {
				send = true;
			} else {
				if (!Intrinsics.areEqual(self.schadenSparte, "GEWERBE")) {
					send = true;
				}
			}
			if (send) {
				// Index 0 is schadenSparte and 1 is gewerbe, matching the order in the descriptor
				// and in childSerializers().
				output.encodeStringElement(descriptor, 0, self.schadenSparte);
			}
			output.encodeSerializableElement(descriptor, 1, BusinessClaimData.BusinessClaimDataSerializer.INSTANCE, self.gewerbe);
			output.endStructure(descriptor);
		}
		
		@Override
		public final KSerializer<?>[] childSerializers() {
			var serializer1 = BusinessClaimData.BusinessClaimDataSerializer.INSTANCE;
			return new KSerializer[] { StringSerializer.INSTANCE, serializer1 };
		}
		
		@Override
		public final Object deserialize(Decoder decoder) {
			// Any attempt to read this type back fails, so it can only appear in outgoing
			// payloads.
			throw new UnsupportedOperationException("app.GewerbeClaimRequest is only serialized");
		}
		
		
		public GewerbeClaimRequestSerializer() { }
		
		
		static {
			INSTANCE = new GewerbeClaimRequestSerializer();
			// Two elements; the names and their order here must match the indices used in serialize().
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.GewerbeClaimRequest", INSTANCE, 2);
			// The true flag marks schadenSparte as optional, which matches its omission in
			// serialize(); gewerbe is required.
			serialDescriptor.addElement("schadenSparte", true);
			serialDescriptor.addElement("gewerbe", false);
			descriptor = serialDescriptor;
		}
	}
}
