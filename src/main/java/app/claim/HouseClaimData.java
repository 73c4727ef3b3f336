package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Claim record with five parts. Unlike Car, hashCode needs every field to be non-null.
 */
public final class HouseClaimData extends a6.b_2 {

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
		this.reporter = claimIssuer;
		this.policyholder = insurant;
		this.claimDescription = damageOrigin;
		this.payment = bankingDetails;
		this.houseDamage = houseDamage;
	}


	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof HouseClaimData)) return false;
		HouseClaimData that = (HouseClaimData) o;
		if (!Intrinsics.areEqual(this.reporter, that.reporter)) return false;
		if (!Intrinsics.areEqual(this.policyholder, that.policyholder)) return false;
		if (!Intrinsics.areEqual(this.claimDescription, that.claimDescription)) return false;
		if (!Intrinsics.areEqual(this.payment, that.payment)) return false;
		return Intrinsics.areEqual(this.houseDamage, that.houseDamage);
	}


	/**
	 * Calls hashCode directly on each field, so a null field throws NullPointerException. The
	 * reporter ends up weighted by 31^4 = 923521.
	 */
	@Override
	public int hashCode() {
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
		// The labels match the element names registered in the serializer.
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




	public static final class HouseClaimDataSerializer implements x5.e_2 {

		public static final HouseClaimDataSerializer INSTANCE = new HouseClaimDataSerializer();

		public static final x5.i_2 descriptor;

		static {
			// The 5 must match the five names registered below. Each name's position is the index
			// used in b().
			x5.i_2 serialDesc = new x5.i_2("app.HouseClaimData", INSTANCE, 5);
			serialDesc.g("schadenmelder", false);
			serialDesc.g("versicherungsnehmer", false);
			serialDesc.g("schadenhergang", false);
			serialDesc.g("zahlung", false);
			serialDesc.g("hausschaden", false);
			descriptor = serialDesc;
		}


		@Override
		public final v5.b_2 a() {
			return descriptor;
		}


		@Override
		public final u5.a_2<?>[] c() {
			// Must list the serializers in the same order as the registered names.
			return new u5.a_2<?>[] {
				ClaimIssuer.ClaimIssuerSerializer.INSTANCE,
				Insurant.InsurantSerializer.INSTANCE,
				DamageOrigin.DamageOriginSerializer.INSTANCE,
				BankingDetails.BankingDetailsSerializer.INSTANCE,
				HouseDamage.HouseDamageSerializer.INSTANCE,
			};
		}


		@Override
		public final void b(w5.b_2 encoder, Object o) {
			HouseClaimData value = (HouseClaimData) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			x5.i_2 serialDesc = descriptor;
			w5.a_2 output = p.b_2.b(encoder, serialDesc, "output", serialDesc, "serialDesc");
			// Indices 0 to 4 follow the registration order.
			output.d(serialDesc, 0, ClaimIssuer.ClaimIssuerSerializer.INSTANCE, value.reporter);
			output.d(serialDesc, 1, Insurant.InsurantSerializer.INSTANCE, value.policyholder);
			output.d(serialDesc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.claimDescription);
			output.d(serialDesc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.payment);
			output.d(serialDesc, 4, HouseDamage.HouseDamageSerializer.INSTANCE, value.houseDamage);
			output.e(serialDesc);
		}


		@Override
		public final void d() {
		}


	}

}
