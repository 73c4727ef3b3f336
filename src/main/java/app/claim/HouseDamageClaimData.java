/*
 * Groups a ClaimIssuer, an Insurant, a DamageOrigin, BankingDetails and a HouseDamage as one
 * immutable value, and encodes it with kotlinx.serialization under the serial name
 * app.HouseDamageClaimData. It has the shape of BusinessClaimData without the nullable String
 * field, so hashCode treats all five parts as non-null. equals, hashCode and toString follow
 * declaration order. The nested serializer writes each part with that part's own serializer and
 * offers no decoding.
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

public final class HouseDamageClaimData {
	public final ClaimIssuer schadenmelder;
	public final Insurant versicherungsnehmer;
	public final DamageOrigin schadenhergang;
	public final BankingDetails zahlung;
	public final HouseDamage hausschaden;

	/**
	 * Stores the references as passed, with no null checks. A null part is accepted here but later
	 * makes hashCode throw.
	 */
	public HouseDamageClaimData(ClaimIssuer schadenmelder, Insurant versicherungsnehmer,
	                            DamageOrigin schadenhergang, BankingDetails zahlung,
	                            HouseDamage hausschaden) {
		this.schadenmelder = schadenmelder;
		this.versicherungsnehmer = versicherungsnehmer;
		this.schadenhergang = schadenhergang;
		this.zahlung = zahlung;
		this.hausschaden = hausschaden;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof HouseDamageClaimData)) return false;
		HouseDamageClaimData that = (HouseDamageClaimData)o;
		// areEqual is null-safe, so equality tolerates null parts.
		if (!Intrinsics.areEqual(this.schadenmelder, that.schadenmelder)) return false;
		if (!Intrinsics.areEqual(this.versicherungsnehmer, that.versicherungsnehmer)) return false;
		if (!Intrinsics.areEqual(this.schadenhergang, that.schadenhergang)) return false;
		if (!Intrinsics.areEqual(this.zahlung, that.zahlung)) return false;
		if (!Intrinsics.areEqual(this.hausschaden, that.hausschaden)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the five part hashes with multiplier 31, dereferencing every part. For example,
		// part hashes 1, 2, 3, 4 and 5 give 33, then 1026, then 31810, and finally 31810 * 31 + 5
		// = 986115.
		var result = this.schadenmelder.hashCode();
		result = 31 * result + this.versicherungsnehmer.hashCode();
		result = 31 * result + this.schadenhergang.hashCode();
		result = 31 * result + this.zahlung.hashCode();
		result = 31 * result + this.hausschaden.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		// Unlike BusinessClaimData, the printed name here matches the Java class name.
		return "HouseDamageClaimData(schadenmelder=" + this.schadenmelder + ", versicherungsnehmer=" + this.versicherungsnehmer
				+ ", schadenhergang=" + this.schadenhergang + ", zahlung=" + this.zahlung + ", hausschaden="
				+ this.hausschaden + ")";
	}

	/**
	 * Encode-only serializer that writes a HouseDamageClaimData as a five-element structure;
	 * deserialize() always throws.
	 */
	public static final class HouseDamageClaimDataSerializer implements GeneratedSerializer<Object> {
		/**
		 * Initialized before the static block, which hands it to the descriptor constructor.
		 */
		public static final HouseDamageClaimDataSerializer INSTANCE = new HouseDamageClaimDataSerializer();
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			// Entry i here must describe the same field as index i in serialize() and the i-th desc.addElement call
			// in the static block.
			return new KSerializer[]{ClaimIssuer.ClaimIssuerSerializer.instance,
					Insurant.InsurantSerializer.INSTANCE,
					DamageOrigin.DamageOriginSerializer.INSTANCE,
					BankingDetails.BankingDetailsSerializer.INSTANCE,
					HouseDamage.HouseDamageSerializer.INSTANCE
			};
		}

		@Override
		public final void serialize(Encoder encoder, Object o) {
			// A null value survives the cast and is rejected by checkNotNullParameter. Any other
			// type throws ClassCastException.
			HouseDamageClaimData value = (HouseDamageClaimData)o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor desc = descriptor;
			CompositeEncoder output = encoder.beginStructure(desc);
			// Indices 0 to 4 follow field declaration order. Reordering fields means changing childSerializers(),
			// this method and the static block together.
			output.encodeSerializableElement(desc, 0, ClaimIssuer.ClaimIssuerSerializer.instance, value.schadenmelder);
			output.encodeSerializableElement(desc, 1, Insurant.InsurantSerializer.INSTANCE, value.versicherungsnehmer);
			output.encodeSerializableElement(desc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.schadenhergang);
			output.encodeSerializableElement(desc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.zahlung);
			// The nested HouseDamage is written as a sub-structure by HouseDamageSerializer,
			// against that serializer's own descriptor.
			output.encodeSerializableElement(desc, 4, HouseDamage.HouseDamageSerializer.INSTANCE, value.hausschaden);
			output.endStructure(desc);
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			// Reading a HouseDamageClaimData back is not supported.
			throw new UnsupportedOperationException("app.HouseDamageClaimData is only serialized");
		}

		static {
			// The serial name omits the claim package, and changing it changes the encoded type
			// name. The count of 5 must equal the number of addElement calls below.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.HouseDamageClaimData", INSTANCE, 5);
			// Passing false marks each of the five elements as not optional.
			desc.addElement("schadenmelder", false);
			desc.addElement("versicherungsnehmer", false);
			desc.addElement("schadenhergang", false);
			desc.addElement("zahlung", false);
			desc.addElement("hausschaden", false);
			// Assigned only after all five names are added.
			descriptor = desc;
		}

	}
}
