/*
 * Holds a ClaimIssuer, an Insurant, a DamageOrigin, BankingDetails, a nullable String and a
 * HouseDamage as one immutable value, and encodes it with kotlinx.serialization. equals, hashCode
 * and toString work field by field in declaration order. The nested serializer writes the six
 * fields under the serial name app.GewerbeClaimData and cannot read them back. The descriptor
 * built in the static block, the childSerializers() array and the indices in serialize() describe
 * the same field order, so they must change together.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class BusinessClaimData {
	public final ClaimIssuer schadenmelder;
	public final Insurant versicherungsnehmer;
	public final DamageOrigin schadenhergang;
	public final BankingDetails zahlung;
	/**
	 * Of the six fields, only this one may be null without breaking hashCode, which maps null to
	 * 0. The serializer writes it through a nullable String serializer.
	 */
	public final String gewerbebetrieb;
	public final HouseDamage hausschaden;

	/**
	 * Stores each reference as passed, with no null checks and no copies, so nested objects are
	 * shared with the caller.
	 */
	public BusinessClaimData(ClaimIssuer schadenmelder, Insurant versicherungsnehmer, DamageOrigin schadenhergang,
	                         BankingDetails zahlung,  String gewerbebetrieb,  HouseDamage hausschaden) {
		this.schadenmelder = schadenmelder;
		this.versicherungsnehmer = versicherungsnehmer;
		this.schadenhergang = schadenhergang;
		this.zahlung = zahlung;
		this.gewerbebetrieb = gewerbebetrieb;
		this.hausschaden = hausschaden;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof BusinessClaimData)) return false;
		BusinessClaimData that = (BusinessClaimData)o;
		// Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals.
		// Comparison therefore tolerates null fields, even those that hashCode requires to be
		// non-null.
		if (!Intrinsics.areEqual(this.schadenmelder, that.schadenmelder)) return false;
		if (!Intrinsics.areEqual(this.versicherungsnehmer, that.versicherungsnehmer)) return false;
		if (!Intrinsics.areEqual(this.schadenhergang, that.schadenhergang)) return false;
		if (!Intrinsics.areEqual(this.zahlung, that.zahlung)) return false;
		if (!Intrinsics.areEqual(this.gewerbebetrieb, that.gewerbebetrieb)) return false;
		if (!Intrinsics.areEqual(this.hausschaden, that.hausschaden)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the field hashes with multiplier 31 in declaration order. schadenmelder,
		// versicherungsnehmer, schadenhergang, zahlung and hausschaden are dereferenced directly,
		// so a null in any of them throws NullPointerException here.
		var result = this.schadenmelder.hashCode();
		result = 31 * result + this.versicherungsnehmer.hashCode();
		result = 31 * result + this.schadenhergang.hashCode();
		result = 31 * result + this.zahlung.hashCode();
		// Splitting the multiply and the add over two lines gives the same value as 31 * result +
		// hash. A null gewerbebetrieb adds 0, leaving just the previous result times 31.
		result = result * 31;
		result = result + (this.gewerbebetrieb == null ? 0 : this.gewerbebetrieb.hashCode());
		result = 31 * result + this.hausschaden.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		// The printed name GewerbeClaimData matches the serial name, not the Java class name.
		return "GewerbeClaimData(schadenmelder=" + this.schadenmelder + ", versicherungsnehmer="
				+ this.versicherungsnehmer + ", schadenhergang=" + this.schadenhergang + ", zahlung=" + this.zahlung
				+ ", gewerbebetrieb=" + this.gewerbebetrieb + ", hausschaden=" + this.hausschaden + ")";
	}

	/**
	 * Encode-only serializer: serialize() writes a BusinessClaimData as a six-element structure,
	 * and deserialize() always throws.
	 */
	public static final class BusinessClaimDataSerializer implements GeneratedSerializer<Object> {
		/**
		 * Declared before the static block, so it is already created when the static block passes
		 * it to the descriptor constructor; Java runs static initializers in textual order.
		 */
		public static final BusinessClaimDataSerializer INSTANCE = new BusinessClaimDataSerializer();
		/**
		 * Assigned once, at the end of the static block.
		 */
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
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					HouseDamage.HouseDamageSerializer.INSTANCE
			};
		}

		@Override
		public final void serialize(Encoder encoder, Object o) {
			// A null value passes this cast and is then rejected by checkNotNullParameter. Any
			// object of another type throws ClassCastException here.
			BusinessClaimData value = (BusinessClaimData)o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor desc = descriptor;
			// beginStructure and endStructure bracket the elements, and every element between them
			// is written against this same descriptor.
			CompositeEncoder output = encoder.beginStructure(desc);
			// Indices 0 to 5 follow field declaration order. Reordering fields means changing childSerializers(),
			// this method and the static block together.
			output.encodeSerializableElement(desc, 0, ClaimIssuer.ClaimIssuerSerializer.instance, value.schadenmelder);
			output.encodeSerializableElement(desc, 1, Insurant.InsurantSerializer.INSTANCE, value.versicherungsnehmer);
			output.encodeSerializableElement(desc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.schadenhergang);
			output.encodeSerializableElement(desc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.zahlung);
			// Uses the nullable call so that a null gewerbebetrieb is written as an explicit null.
			// The matching childSerializers() entry is wrapped with getNullable for the same
			// reason.
			output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.gewerbebetrieb);
			output.encodeSerializableElement(desc, 5, HouseDamage.HouseDamageSerializer.INSTANCE, value.hausschaden);
			output.endStructure(desc);
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			// Decoding is not supported, so any attempt to read a business claim fails at once.
			throw new UnsupportedOperationException("app.GewerbeClaimData is only serialized");
		}

		static {
			// The serial name app.GewerbeClaimData differs from the class name, and changing it
			// changes the encoded type name. The count of 6 must equal the number of addElement calls
			// below.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.GewerbeClaimData", INSTANCE, 6);
			// Passing false marks each element as not optional.
			desc.addElement("schadenmelder", false);
			desc.addElement("versicherungsnehmer", false);
			desc.addElement("schadenhergang", false);
			desc.addElement("zahlung", false);
			desc.addElement("gewerbebetrieb", false);
			desc.addElement("hausschaden", false);
			// Assigned only after all six elements are registered.
			descriptor = desc;
		}
	}
}
