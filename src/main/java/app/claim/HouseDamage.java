package app.claim;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable house-damage section of a claim. Every field except schadenumfang may be null;
 * hashCode requires schadenumfang to be non-null.
 */
public final class HouseDamage {
	public final String raum;
	public final String sonstiges;
	public final String ereignis;
	public final String ereignisText;
	public final Boolean fussboden;
	public final String eigentuemer;
	public final String verlegung;
	public final String unterboden;
	public final String schadenhoehe;
	public final List<HouseDamageDetail> schadenumfang;

	public HouseDamage(String raum, String sonstiges, String ereignis, String ereignisText,
	                   Boolean fussboden, String eigentuemer, String verlegung,
	                   String unterboden, String schadenhoehe, List<HouseDamageDetail> schadenumfang) {
		this.raum = raum;
		this.sonstiges = sonstiges;
		this.ereignis = ereignis;
		this.ereignisText = ereignisText;
		this.fussboden = fussboden;
		this.eigentuemer = eigentuemer;
		this.verlegung = verlegung;
		this.unterboden = unterboden;
		this.schadenhoehe = schadenhoehe;
		this.schadenumfang = schadenumfang;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof HouseDamage)) return false;
		HouseDamage that = (HouseDamage)o;
		if (!Intrinsics.areEqual(this.raum, that.raum)) return false;
		if (!Intrinsics.areEqual(this.sonstiges, that.sonstiges)) return false;
		if (!Intrinsics.areEqual(this.ereignis, that.ereignis)) return false;
		if (!Intrinsics.areEqual(this.ereignisText, that.ereignisText)) return false;
		if (!Intrinsics.areEqual(this.fussboden, that.fussboden)) return false;
		if (!Intrinsics.areEqual(this.eigentuemer, that.eigentuemer)) return false;
		if (!Intrinsics.areEqual(this.verlegung, that.verlegung)) return false;
		if (!Intrinsics.areEqual(this.unterboden, that.unterboden)) return false;
		if (!Intrinsics.areEqual(this.schadenhoehe, that.schadenhoehe)) return false;
		if (!Intrinsics.areEqual(this.schadenumfang, that.schadenumfang)) return false;
		return true;
	}

	@Override
	public final int hashCode() {
		// Fields are combined in declaration order with multiplier 31, and a null field counts as
		// 0. For example, raum "a" (hash 97) followed by a null sonstiges gives 97 * 31 + 0 =
		// 3007.
		var result = this.raum == null ? 0 : this.raum.hashCode();
		result = result * 31;
		result = result + (this.sonstiges == null ? 0 : this.sonstiges.hashCode());
		result = result * 31;
		result = result + (this.ereignis == null ? 0 : this.ereignis.hashCode());
		result = result * 31;
		result = result + (this.ereignisText == null ? 0 : this.ereignisText.hashCode());
		result = result * 31;
		result = result + (this.fussboden == null ? 0 : this.fussboden.hashCode());
		result = result * 31;
		result = result + (this.eigentuemer == null ? 0 : this.eigentuemer.hashCode());
		result = result * 31;
		result = result + (this.verlegung == null ? 0 : this.verlegung.hashCode());
		result = result * 31;
		result = result + (this.unterboden == null ? 0 : this.unterboden.hashCode());
		result = result * 31;
		result = result + (this.schadenhoehe == null ? 0 : this.schadenhoehe.hashCode());
		// schadenumfang has no null check, so hashCode throws NullPointerException when the list
		// is null.
		result = 31 * result + this.schadenumfang.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		return "HouseDamage(raum=" + this.raum + ", sonstiges=" + this.sonstiges + ", ereignis=" + this.ereignis
				+ ", ereignisText=" + this.ereignisText + ", fussboden=" + this.fussboden + ", eigentuemer=" + this.eigentuemer
				+ ", verlegung=" + this.verlegung + ", unterboden=" + this.unterboden + ", schadenhoehe=" + this.schadenhoehe
				+ ", schadenumfang=" + this.schadenumfang + ")";
	}

	public static final class HouseDamageSerializer implements x5.e_2 {
		public static final HouseDamageSerializer INSTANCE = new HouseDamageSerializer();
		public static final x5.i_2 descriptor;

		@Override
		public final v5.b_2 a() {
			return descriptor;
		}

		@Override
		public final u5.a_2<?>[] c() {
			// Entry i here must describe the same field as index i in b() and the i-th desc.g call
			// in the static block.
			return new u5.a_2[]{f5.c_2.f(x5.l.b),
					f5.c_2.f(x5.l.b),
					f5.c_2.f(x5.l.b),
					f5.c_2.f(x5.l.b),
					f5.c_2.f(x5.d_2.b),
					f5.c_2.f(x5.l.b),
					f5.c_2.f(x5.l.b),
					f5.c_2.f(x5.l.b),
					f5.c_2.f(x5.l.b),
					new x5.c_2<>(HouseDamageDetail.Serializer.instance)
			};
		}

		@Override
		public final void b(w5.b_2 encoder, Object o) {
			HouseDamage value = (HouseDamage)o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			x5.i_2 desc = descriptor;
			w5.a_2 output = p.b_2.b(encoder, desc, "output", desc, "serialDesc");
			// Indices 0 to 9 follow field declaration order. Reordering fields means changing c(),
			// this method and the static block together.
			output.i(desc, 0, x5.l.b, value.raum);
			output.i(desc, 1, x5.l.b, value.sonstiges);
			output.i(desc, 2, x5.l.b, value.ereignis);
			output.i(desc, 3, x5.l.b, value.ereignisText);
			output.i(desc, 4, x5.d_2.b, value.fussboden);
			output.i(desc, 5, x5.l.b, value.eigentuemer);
			output.i(desc, 6, x5.l.b, value.verlegung);
			output.i(desc, 7, x5.l.b, value.unterboden);
			output.i(desc, 8, x5.l.b, value.schadenhoehe);
			output.d(desc, 9, new x5.c_2<>(HouseDamageDetail.Serializer.instance), value.schadenumfang);
			output.e(desc);
		}

		@Override
		public final void d() {}

		static {
			// The serial name is app.HouseDamage, not this class's package path, and changing it
			// changes the encoded type name. The count of 10 must equal the number of g calls
			// below.
			x5.i_2 desc = new x5.i_2("app.HouseDamage", INSTANCE, 10);
			// Names must be registered in the same order as the indices written in b().
			desc.g("raum", false);
			desc.g("sonstiges", false);
			desc.g("ereignis", false);
			desc.g("ereignisText", false);
			desc.g("fussboden", false);
			desc.g("eigentuemer", false);
			desc.g("verlegung", false);
			desc.g("unterboden", false);
			desc.g("schadenhoehe", false);
			desc.g("schadenumfang", false);
			descriptor = desc;
		}
	}
}
