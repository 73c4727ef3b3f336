package app.claim;

import app.model.ClaimData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Claim data for a business: the same sections as HouseDamageClaimData plus gewerbebetrieb. Only
 * gewerbebetrieb may be null without breaking hashCode.
 */
public final class BusinessClaimData extends ClaimData {
	public final ClaimIssuer schadenmelder;
	public final Insurant versicherungsnehmer;
	public final DamageOrigin schadenhergang;
	public final BankingDetails zahlung;
	public final String gewerbebetrieb;
	public final HouseDamage hausschaden;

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
		// Only gewerbebetrieb is null-checked. A null in any other field makes hashCode throw
		// NullPointerException.
		var result = this.schadenmelder.hashCode();
		result = 31 * result + this.versicherungsnehmer.hashCode();
		result = 31 * result + this.schadenhergang.hashCode();
		result = 31 * result + this.zahlung.hashCode();
		result = result * 31;
		result = result + (this.gewerbebetrieb == null ? 0 : this.gewerbebetrieb.hashCode());
		result = 31 * result + this.hausschaden.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		// The label is GewerbeClaimData, matching the serial name rather than the Java class name.
		return "GewerbeClaimData(schadenmelder=" + this.schadenmelder + ", versicherungsnehmer="
				+ this.versicherungsnehmer + ", schadenhergang=" + this.schadenhergang + ", zahlung=" + this.zahlung
				+ ", gewerbebetrieb=" + this.gewerbebetrieb + ", hausschaden=" + this.hausschaden + ")";
	}

	public static final class BusinessClaimDataSerializer implements x5.e_2 {
		public static final BusinessClaimDataSerializer INSTANCE = new BusinessClaimDataSerializer();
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
					f5.c_2.f(x5.l.b),
					HouseDamage.HouseDamageSerializer.INSTANCE
			};
		}

		@Override
		public final void b(w5.b_2 encoder, Object o) {
			BusinessClaimData value = (BusinessClaimData)o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			x5.i_2 desc = descriptor;
			w5.a_2 output = p.b_2.b(encoder, desc, "output", desc, "serialDesc");
			// Indices 0 to 5 follow field declaration order. Reordering fields means changing c(),
			// this method and the static block together.
			output.d(desc, 0, ClaimIssuer.ClaimIssuerSerializer.instance, value.schadenmelder);
			output.d(desc, 1, Insurant.InsurantSerializer.INSTANCE, value.versicherungsnehmer);
			output.d(desc, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, value.schadenhergang);
			output.d(desc, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, value.zahlung);
			output.i(desc, 4, x5.l.b, value.gewerbebetrieb);
			output.d(desc, 5, HouseDamage.HouseDamageSerializer.INSTANCE, value.hausschaden);
			output.e(desc);
		}

		@Override
		public final void d() {}

		static {
			// The serial name app.GewerbeClaimData differs from the class name, and changing it
			// changes the encoded type name. The count of 6 must equal the number of g calls
			// below.
			x5.i_2 desc = new x5.i_2("app.GewerbeClaimData", INSTANCE, 6);
			desc.g("schadenmelder", false);
			desc.g("versicherungsnehmer", false);
			desc.g("schadenhergang", false);
			desc.g("zahlung", false);
			desc.g("gewerbebetrieb", false);
			desc.g("hausschaden", false);
			descriptor = desc;
		}
	}
}
