package app.claim;

import app.model.ClaimData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Claim data for a house-damage claim. Every field must be non-null, because hashCode dereferences
 * all of them.
 */
public final class HouseDamageClaimData extends ClaimData {
	public final ClaimIssuer schadenmelder;
	public final Insurant versicherungsnehmer;
	public final DamageOrigin schadenhergang;
	public final BankingDetails zahlung;
	public final HouseDamage hausschaden;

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
		if (!Intrinsics.areEqual(this.schadenmelder, that.schadenmelder)) return false;
		if (!Intrinsics.areEqual(this.versicherungsnehmer, that.versicherungsnehmer)) return false;
		if (!Intrinsics.areEqual(this.schadenhergang, that.schadenhergang)) return false;
		if (!Intrinsics.areEqual(this.zahlung, that.zahlung)) return false;
		if (!Intrinsics.areEqual(this.hausschaden, that.hausschaden)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// With field hashes 1, 2, 3, 4 and 5 the result is 1*31^4 + 2*31^3 + 3*31^2 + 4*31 + 5 =
		// 986115. A null field throws NullPointerException.
		var result = this.schadenmelder.hashCode();
		result = 31 * result + this.versicherungsnehmer.hashCode();
		result = 31 * result + this.schadenhergang.hashCode();
		result = 31 * result + this.zahlung.hashCode();
		result = 31 * result + this.hausschaden.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "HouseDamageClaimData(schadenmelder=" + this.schadenmelder + ", versicherungsnehmer=" + this.versicherungsnehmer
				+ ", schadenhergang=" + this.schadenhergang + ", zahlung=" + this.zahlung + ", hausschaden="
				+ this.hausschaden + ")";
	}

	public static final class HouseDamageClaimDataSerializer implements x5.e_2 {
		public static final HouseDamageClaimDataSerializer INSTANCE = new HouseDamageClaimDataSerializer();
		public static final x5.i_2 descriptor;

		@Override
		public final v5.b_2 a() {
			return descriptor;
		}

		@Override
		public final u5.a_2<?>[] c() {
			// Entry i here must describe the same field as index i in b() and the i-th desc.g call
			// in the static block.
			return new u5.a_2[]{ClaimIssuer.ClaimIssuerSerializer.instance,
					Insurant.InsurantSerializer.INSTANCE,
					DamageOrigin.DamageOriginSerializer.INSTANCE,
					BankingDetails.BankingDetailsSerializer.INSTANCE,
					HouseDamage.HouseDamageSerializer.INSTANCE
			};
		}

		@Override
		public final void b(w5.b_2 encoder, Object o) {
			HouseDamageClaimData value = (HouseDamageClaimData)o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			x5.i_2 desc = descriptor;
			w5.a_2 output = p.b_2.b(encoder, desc, "output", desc, "serialDesc");
			// Indices 0 to 4 follow field declaration order. Reordering fields means changing c(),
			// this method and the static block together.
			output.d(desc, 0, ClaimIssuer.ClaimIssuerSerializer.instance, value.schadenmelder);
			output.d(desc, 1, Insurant.InsurantSerializer.INSTANCE, value.versicherungsnehmer);
			output.d(desc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.schadenhergang);
			output.d(desc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.zahlung);
			output.d(desc, 4, HouseDamage.HouseDamageSerializer.INSTANCE, value.hausschaden);
			output.e(desc);
		}

		@Override
		public final void d() {}

		static {
			// The serial name omits the claim package, and changing it changes the encoded type
			// name. The count of 5 must equal the number of g calls below.
			x5.i_2 desc = new x5.i_2("app.HouseDamageClaimData", INSTANCE, 5);
			desc.g("schadenmelder", false);
			desc.g("versicherungsnehmer", false);
			desc.g("schadenhergang", false);
			desc.g("zahlung", false);
			desc.g("hausschaden", false);
			descriptor = desc;
		}

	}
}
