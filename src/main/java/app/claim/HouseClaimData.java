/*
 * Groups five nested claim parts, a ClaimIssuer, Insurant, DamageOrigin, BankingDetails and
 * HouseDamage, and encodes them as one structure with kotlinx.serialization. The nested
 * HouseClaimDataSerializer writes each part with that part's own serializer in a fixed index order
 * that matches its descriptor and childSerializers; it cannot decode.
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

public final class HouseClaimData {

	public final ClaimIssuer reporter;

	public final Insurant policyholder;

	public final DamageOrigin claimDescription;

	public final BankingDetails payment;

	public final HouseDamage houseDamage;


	public HouseClaimData(ClaimIssuer claimIssuer,
	                      Insurant insurant,
	                      DamageOrigin damageOrigin,
	                      BankingDetails bankingDetails,
	                      HouseDamage houseDamage) {
		// The parts are stored as given, with no null checks.
		this.reporter = claimIssuer;
		this.policyholder = insurant;
		this.claimDescription = damageOrigin;
		this.payment = bankingDetails;
		this.houseDamage = houseDamage;
	}


	@Override
	public boolean equals(Object o) {
		// Compares the five parts in declaration order via Intrinsics.areEqual, which calls each
		// part's own equals and treats two nulls as equal.
		if (this == o) return true;
		if (!(o instanceof HouseClaimData)) return false;
		HouseClaimData that = (HouseClaimData) o;
		if (!Intrinsics.areEqual(this.reporter, that.reporter)) return false;
		if (!Intrinsics.areEqual(this.policyholder, that.policyholder)) return false;
		if (!Intrinsics.areEqual(this.claimDescription, that.claimDescription)) return false;
		if (!Intrinsics.areEqual(this.payment, that.payment)) return false;
		return Intrinsics.areEqual(this.houseDamage, that.houseDamage);
	}


	@Override
	public int hashCode() {
		// Combines the parts as (((h1*31 + h2)*31 + h3)*31 + h4)*31 + h5, where h1 is the
		// reporter's hash. Each part is dereferenced directly, so all five must be non-null here.
		int result = 0;
		result = 31 * result + this.reporter.hashCode();
		result = 31 * result + this.policyholder.hashCode();
		result = 31 * result + this.claimDescription.hashCode();
		result = 31 * result + this.payment.hashCode();
		result = 31 * result + this.houseDamage.hashCode();
		return result;
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Labels are the serial element names from the descriptor, in the same order.
		sb.append("HouseClaimData(");
		sb.append("schadenmelder=");
		sb.append(this.reporter);
		sb.append(", ");
		sb.append("versicherungsnehmer=");
		sb.append(this.policyholder);
		sb.append(", ");
		sb.append("schadenhergang=");
		sb.append(this.claimDescription);
		sb.append(", ");
		sb.append("zahlung=");
		sb.append(this.payment);
		sb.append(", ");
		sb.append("hausschaden=");
		sb.append(this.houseDamage);
		sb.append(")");
		return sb.toString();
	}




	/**
	 * Encode-only serializer for HouseClaimData, used through the single INSTANCE.
	 */
	public static final class HouseClaimDataSerializer implements GeneratedSerializer<Object> {

		public static final HouseClaimDataSerializer INSTANCE = new HouseClaimDataSerializer();

		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			// The 5 must match the five names registered below. Each name's position is the index
			// used in serialize().
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.HouseClaimData", INSTANCE, 5);
			// Each addElement passes false, registering the element as not optional.
			serialDesc.addElement("schadenmelder", false);
			serialDesc.addElement("versicherungsnehmer", false);
			serialDesc.addElement("schadenhergang", false);
			serialDesc.addElement("zahlung", false);
			serialDesc.addElement("hausschaden", false);
			descriptor = serialDesc;
		}


		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}


		@Override
		public final KSerializer<?>[] childSerializers() {
			// Unlike Car's children, these are not wrapped in getNullable, so each entry expects a
			// non-null part; the order matches the indices in serialize.
			return new KSerializer<?>[] {
				ClaimIssuer.ClaimIssuerSerializer.INSTANCE,
				Insurant.InsurantSerializer.INSTANCE,
				DamageOrigin.DamageOriginSerializer.INSTANCE,
				BankingDetails.BankingDetailsSerializer.INSTANCE,
				HouseDamage.HouseDamageSerializer.INSTANCE,
			};
		}


		@Override
		public final void serialize(Encoder encoder, Object o) {
			// A null value survives this cast and is caught by checkNotNullParameter below; any
			// other type throws ClassCastException.
			HouseClaimData value = (HouseClaimData) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor serialDesc = descriptor;
			// Each part is encoded as a nested element between beginStructure and endStructure, so
			// the five parts stay grouped under one structure.
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			// This non-nullable call has no null branch, so each part must be present when
			// serialized.
			output.encodeSerializableElement(serialDesc, 0, ClaimIssuer.ClaimIssuerSerializer.INSTANCE, value.reporter);
			output.encodeSerializableElement(serialDesc, 1, Insurant.InsurantSerializer.INSTANCE, value.policyholder);
			output.encodeSerializableElement(serialDesc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.claimDescription);
			output.encodeSerializableElement(serialDesc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.payment);
			output.encodeSerializableElement(serialDesc, 4, HouseDamage.HouseDamageSerializer.INSTANCE, value.houseDamage);
			output.endStructure(serialDesc);
		}


		@Override
		public final Object deserialize(Decoder decoder) {
			// Decoding is not supported; every call throws.
			throw new UnsupportedOperationException("app.HouseClaimData is only serialized");
		}


	}

}
