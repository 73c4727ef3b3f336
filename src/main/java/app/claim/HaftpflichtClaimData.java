/*
 * Immutable value that groups the six parts of a liability claim, with value equality and a
 * serializer that can write it but cannot read it. The serializer writes the parts as structure
 * elements in a fixed order, using the names declared in its descriptor and each part's own
 * serializer. equals and hashCode cover all six fields, but hashCode needs them all non-null while
 * equals treats two nulls as equal.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class HaftpflichtClaimData {
	/**
	 * The Java field names differ from the serialized element names and from the labels printed by
	 * toString, which keep the constructor parameter names.
	 */
	public final ClaimIssuer reporter;
	public final Insurant policyholder;
	public final DamageOrigin incidentDescription;
	public final BankingDetails payment;
	public final Claimant claimant;
	public final LiabilityDamage liabilityDamage;

	public HaftpflichtClaimData(
			ClaimIssuer schadenmelder,
			Insurant versicherungsnehmer,
			DamageOrigin schadenhergang,
			BankingDetails zahlung,
			Claimant anspruchsteller,
			LiabilityDamage haftpflichtschaden) {
		super();
		this.reporter = schadenmelder;
		this.policyholder = versicherungsnehmer;
		this.incidentDescription = schadenhergang;
		this.payment = zahlung;
		this.claimant = anspruchsteller;
		this.liabilityDamage = haftpflichtschaden;
	}

	@Override
	public String toString() {
		return "HaftpflichtClaimData(schadenmelder=" + this.reporter + ", versicherungsnehmer=" + this.policyholder + ", schadenhergang=" + this.incidentDescription + ", zahlung=" + this.payment + ", anspruchsteller=" + this.claimant + ", haftpflichtschaden=" + this.liabilityDamage + ")";
	}

	@Override
	public int hashCode() {
		// Folds the field hashes in declaration order with multiplier 31; for example, field
		// hashes 1 through 6 give ((((1*31+2)*31+3)*31+4)*31+5)*31+6 = 30569571.
		int n=this.reporter.hashCode();
		int n2=(n*31+this.policyholder.hashCode())*31;
		n2+=this.incidentDescription.hashCode();
		n2=n2*31+this.payment.hashCode();
		n2=n2*31+this.claimant.hashCode();
		return n2*31+this.liabilityDamage.hashCode();
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof HaftpflichtClaimData)) {
			return false;
		}
		HaftpflichtClaimData other = (HaftpflichtClaimData) object;
		if (!Intrinsics.areEqual(this.reporter,other.reporter)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.policyholder,other.policyholder)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.incidentDescription,other.incidentDescription)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.payment,other.payment)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.claimant,other.claimant)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.liabilityDamage,other.liabilityDamage)) {
			return false;
		}
		return true;
	}

	/**
	 * Writing only: deserialize always throws, so this type can be encoded and sent but not parsed
	 * back.
	 */
	public static final class HaftpflichtClaimDataSerializer implements GeneratedSerializer<Object> {

		public static final HaftpflichtClaimDataSerializer INSTANCE = new HaftpflichtClaimDataSerializer();

		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			// Six required elements (false means not optional), in the same order as the indexes
			// used by serialize; changing one side means changing the other.
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.HaftpflichtClaimData", INSTANCE, 6);
			serialDescriptor.addElement("schadenmelder", false);
			serialDescriptor.addElement("versicherungsnehmer", false);
			serialDescriptor.addElement("schadenhergang", false);
			serialDescriptor.addElement("zahlung", false);
			serialDescriptor.addElement("anspruchsteller", false);
			serialDescriptor.addElement("haftpflichtschaden", false);
			descriptor = serialDescriptor;
		}

		@Override
		public final void serialize(Encoder encoder, Object object) {
			HaftpflichtClaimData value = (HaftpflichtClaimData) object;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor serialDesc = HaftpflichtClaimDataSerializer.descriptor;
			// Element indexes 0 to 5 must follow the descriptor's addElement order, and each
			// index's serializer must match the one listed in childSerializers.
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			output.encodeSerializableElement(serialDesc, 0, ClaimIssuer.ClaimIssuerSerializer.INSTANCE, value.reporter);
			output.encodeSerializableElement(serialDesc, 1, Insurant.InsurantSerializer.INSTANCE, value.policyholder);
			output.encodeSerializableElement(serialDesc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.incidentDescription);
			output.encodeSerializableElement(serialDesc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.payment);
			output.encodeSerializableElement(serialDesc, 4, Claimant.ClaimantSerializer.INSTANCE, value.claimant);
			output.encodeSerializableElement(serialDesc, 5, LiabilityDamage.LiabilityDamageSerializer.INSTANCE, value.liabilityDamage);
			output.endStructure(serialDesc);
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			// Listed in element index order, matching both the descriptor and serialize.
			return new KSerializer[]{ClaimIssuer.ClaimIssuerSerializer.INSTANCE,
					Insurant.InsurantSerializer.INSTANCE, DamageOrigin.DamageOriginSerializer.INSTANCE,
					BankingDetails.BankingDetailsSerializer.INSTANCE, Claimant.ClaimantSerializer.INSTANCE,
					LiabilityDamage.LiabilityDamageSerializer.INSTANCE};
		}

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
			throw new UnsupportedOperationException("app.HaftpflichtClaimData is only serialized");
		}
	}
}
