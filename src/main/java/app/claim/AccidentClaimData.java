/*
 * An immutable record of the eight sections of an accident claim, with value equality, a hash code
 * and a readable dump. The nested serializer only encodes. It writes the sections as one
 * structure, and each section goes at a fixed index through that section's own serializer. The
 * German element names used for serialization also label the fields in toString. Decoding always
 * throws, so this type can be sent but never read back.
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

public final class AccidentClaimData {
	/**
	 * Each section has a fixed serial index from 0 to 7, in the order declared here. The
	 * descriptor, serialize and childSerializers all depend on that order.
	 */
	public final ClaimIssuer reporter;
	public final Insurant policyHolder;
	public final DamageOrigin accidentDescription;
	public final BankingDetails payment;
	public final Injured injured;
	public final Treatment treatment;
	public final PreviousAccidents previousAccidents;
	public final OtherInsurances otherInsurances;
	/**
	 * The labels are the serial element names, not the Java field names, so a dump can be matched
	 * against the encoded output.
	 */
	public final String toString() {
		return new StringBuilder("AccidentClaimData(schadenmelder=").append(reporter).append(", versicherungsnehmer=").append(policyHolder).append(", schadenhergang=").append(accidentDescription).append(", zahlung=").append(payment).append(", verletzter=").append(injured).append(", behandlung=").append(treatment).append(", fruehereUnfaelle=").append(previousAccidents).append(", andereVersicherungen=").append(otherInsurances).append(')').toString();
	}

	public AccidentClaimData(ClaimIssuer reporter, Insurant policyHolder, DamageOrigin accidentDescription, BankingDetails payment, Injured injured, Treatment treatment, PreviousAccidents previousAccidents, OtherInsurances otherInsurances) {
		this.reporter = reporter;
		this.policyHolder = policyHolder;
		this.accidentDescription = accidentDescription;
		this.payment = payment;
		this.injured = injured;
		this.treatment = treatment;
		this.previousAccidents = previousAccidents;
		this.otherInsurances = otherInsurances;
	}

	/**
	 * The sections are compared in declaration order, and the method stops at the first mismatch.
	 * Intrinsics.areEqual treats two nulls as equal and a null and a non-null as unequal, so a
	 * null section does not throw here.
	 */
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof AccidentClaimData)) {
			return false;
		} else {
			AccidentClaimData other = (AccidentClaimData)object;
			if (!Intrinsics.areEqual(reporter, other.reporter)) {
				return false;
			} else if (!Intrinsics.areEqual(policyHolder, other.policyHolder)) {
				return false;
			} else if (!Intrinsics.areEqual(accidentDescription, other.accidentDescription)) {
				return false;
			} else if (!Intrinsics.areEqual(payment, other.payment)) {
				return false;
			} else if (!Intrinsics.areEqual(injured, other.injured)) {
				return false;
			} else if (!Intrinsics.areEqual(treatment, other.treatment)) {
				return false;
			} else if (!Intrinsics.areEqual(previousAccidents, other.previousAccidents)) {
				return false;
			} else if (!Intrinsics.areEqual(otherInsurances, other.otherInsurances)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public final int hashCode() {
		// The hashes are folded in declaration order with a multiplier of 31, so the reporter's
		// hash ends up multiplied by 31^7 and overflow wraps silently. Each hashCode is called
		// directly, so a null section throws NullPointerException here.
		return 31 * (31 * (31 * (31 * (31 * (31 * (31 * reporter.hashCode() + policyHolder.hashCode()) + accidentDescription.hashCode()) + payment.hashCode()) + injured.hashCode()) + treatment.hashCode()) + previousAccidents.hashCode()) + otherInsurances.hashCode();
	}

	/**
	 * Serializer for AccidentClaimData. Element index, serial name and element serializer must
	 * line up across the descriptor, serialize and childSerializers().
	 */
	public static final class AccidentClaimDataSerializer implements GeneratedSerializer<Object> {
		/**
		 * This single shared instance is passed as the serializer of the descriptor built in the
		 * static block.
		 */
		public static final AccidentClaimDataSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			AccidentClaimDataSerializer
					serializer = new AccidentClaimDataSerializer();
			INSTANCE = serializer;
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor
					("app.AccidentClaimData", serializer, 8);
			serialDescriptor.addElement("schadenmelder", false);
			serialDescriptor.addElement("versicherungsnehmer", false);
			serialDescriptor.addElement("schadenhergang", false);
			serialDescriptor.addElement("zahlung", false);
			serialDescriptor.addElement("verletzter", false);
			serialDescriptor.addElement("behandlung", false);
			serialDescriptor.addElement("fruehereUnfaelle", false);
			serialDescriptor.addElement("andereVersicherungen", false);
			descriptor = serialDescriptor;
		}

		/**
		 * The encoder and the value must be non-null. The method opens one structure, writes each
		 * section at its index with the matching section serializer, and then closes the
		 * structure. endStructure must come after all eight elements have been written.
		 */
		public static void serialize(Encoder encoder, AccidentClaimData value) {
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor serialDesc = AccidentClaimDataSerializer.descriptor;
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			output.encodeSerializableElement(serialDesc, 0, ClaimIssuer.ClaimIssuerSerializer.INSTANCE, value.reporter);
			output.encodeSerializableElement(serialDesc, 1, Insurant.InsurantSerializer.INSTANCE, value.policyHolder);
			output.encodeSerializableElement(serialDesc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.accidentDescription);
			output.encodeSerializableElement(serialDesc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.payment);
			output.encodeSerializableElement(serialDesc, 4, Injured.InjuredSerializer.INSTANCE, value.injured);
			output.encodeSerializableElement(serialDesc, 5, Treatment.TreatmentSerializer.INSTANCE, value.treatment);
			output.encodeSerializableElement(serialDesc, 6, PreviousAccidents.Serializer.INSTANCE, value.previousAccidents);
			output.encodeSerializableElement(serialDesc, 7, OtherInsurances.OtherInsurancesSerializer.INSTANCE, value.otherInsurances);
			output.endStructure(serialDesc);
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final void serialize(Encoder encoder, Object value) {
			// This bridge casts the value, so passing anything other than an AccidentClaimData
			// throws ClassCastException.
			serialize(encoder, (AccidentClaimData) value);
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			// The order matches the element indices 0 to 7 used in the descriptor and in
			// serialize.
			return new KSerializer[]{ClaimIssuer.ClaimIssuerSerializer.INSTANCE, Insurant.InsurantSerializer.INSTANCE, DamageOrigin.DamageOriginSerializer.INSTANCE, BankingDetails.BankingDetailsSerializer.INSTANCE, Injured.InjuredSerializer.INSTANCE, Treatment.TreatmentSerializer.INSTANCE, PreviousAccidents.Serializer.INSTANCE, OtherInsurances.OtherInsurancesSerializer.INSTANCE};
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			// Reading is not supported: every call throws, whatever the input.
			throw new UnsupportedOperationException("app.AccidentClaimData is only serialized");
		}
	}
}
