/*
 * Wraps claim data under a fixed damage-type tag and writes it out with kotlinx.serialization;
 * decoding is not supported. The constructor always sets the tag to KFZ_KASKO, and because the tag
 * never differs from that default, the serializer writes it under the serial name schadenSparte
 * only when the encoder asks for defaults. The claim data is written under kfzKasko through its
 * own serializer. Equality and hashing cover both fields.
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

public final class KfzKaskoClaimRequest {

	public final String damageType;
	public final KFZKaskoClaimData kfzKasko;

	/**
	 * Callers cannot set the damage type, so every instance carries the same tag and equality
	 * depends only on the claim data.
	 */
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
		// Combines the two field hashes as damageType.hashCode() * 31 + kfzKasko.hashCode().
		// Because damageType is constant, two instances can differ in hash only through their
		// claim data.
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

	public static final class KfzKaskoClaimRequestSerializer implements GeneratedSerializer<Object> {

		public static final KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer INSTANCE = new KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer();

		@Override
		public KSerializer<?>[] childSerializers() {
			// The order must match the descriptor: index 0 is the plain string tag and index 1 is
			// the claim data.
			return new KSerializer[]{StringSerializer.INSTANCE, KFZKaskoClaimData.KFZKaskoClaimDataSerializer.INSTANCE};
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer.descriptor;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			KfzKaskoClaimRequest value = (KfzKaskoClaimRequest) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor descriptor = KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer.descriptor;
			CompositeEncoder out = encoder.beginStructure(descriptor);
			// The damage type is only written when it differs from its default or defaults are encoded.
			if (out.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.damageType, "KFZ_KASKO")) {
				out.encodeStringElement(descriptor, 0, value.damageType);
			}
			out.encodeSerializableElement(descriptor, 1, KFZKaskoClaimData.KFZKaskoClaimDataSerializer.INSTANCE, value.kfzKasko);
			out.endStructure(descriptor);
		}

		@Override
		public Object deserialize(Decoder decoder) {
			// Decoding always throws, so this request can only be written.
			throw new UnsupportedOperationException("app.KFZKaskoClaimRequest is only serialized");
		}

		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.KFZKaskoClaimRequest", KfzKaskoClaimRequest.KfzKaskoClaimRequestSerializer.INSTANCE, 2);
			// The true flag marks schadenSparte as optional, which lets serialize leave it out.
			// kfzKasko is required.
			serialDescriptor.addElement("schadenSparte", true);
			serialDescriptor.addElement("kfzKasko", false);
			descriptor = serialDescriptor;
		}
	}
}
