/*
 * Holds house damage details as one immutable value: eight nullable String fields, one nullable
 * Boolean and a list of HouseDamageDetail entries. It encodes them with kotlinx.serialization.
 * equals, hashCode and toString work field by field in declaration order. The nested serializer
 * writes all ten fields under the serial name app.HouseDamage and cannot read them back. The
 * childSerializers() array, the indices in serialize() and the addElement calls all list the
 * fields in one shared order.
 */
package app.claim;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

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
	/**
	 * This is the only field that hashCode dereferences without a null check, so it must hold a
	 * list, possibly an empty one. The serializer writes it with the non-nullable element call.
	 */
	public final List<HouseDamageDetail> schadenumfang;

	/**
	 * Assigns the parameters in order, without checks. The list reference is stored as given, so
	 * if the caller's list is mutable, later changes to it show through this object.
	 */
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
		// areEqual compares nulls safely, so two instances with the same fields null are equal.
		// The list is compared by List.equals, element by element in order.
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
		// A null field counts as 0, and each step multiplies before it adds. The result is
		// therefore ((h0 * 31 + h1) * 31 + ...), with int overflow wrapping silently.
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
		// Worked case: with all nine scalar fields null and an empty list, result stays 0 up to
		// here and ends as 31 * 0 + 1 = 1, since an empty list hashes to 1.
		result = 31 * result + this.schadenumfang.hashCode();
		return result;
	}

	@Override
	public final String toString() {
		// Prints null for unset fields and prints the list through its own toString.
		return "HouseDamage(raum=" + this.raum + ", sonstiges=" + this.sonstiges + ", ereignis=" + this.ereignis
				+ ", ereignisText=" + this.ereignisText + ", fussboden=" + this.fussboden + ", eigentuemer=" + this.eigentuemer
				+ ", verlegung=" + this.verlegung + ", unterboden=" + this.unterboden + ", schadenhoehe=" + this.schadenhoehe
				+ ", schadenumfang=" + this.schadenumfang + ")";
	}

	/**
	 * Encode-only serializer for HouseDamage: serialize() writes ten elements, and deserialize()
	 * always throws.
	 */
	public static final class HouseDamageSerializer implements GeneratedSerializer<Object> {
		/**
		 * Created before the static block runs, because that block passes it to the descriptor
		 * constructor.
		 */
		public static final HouseDamageSerializer INSTANCE = new HouseDamageSerializer();
		public static final PluginGeneratedSerialDescriptor descriptor;

		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}

		@Override
		public final KSerializer<?>[] childSerializers() {
			// Entry i here must describe the same field as index i in serialize() and the i-th desc.addElement call
			// in the static block.
			return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
					BuiltinSerializersKt.ListSerializer(HouseDamageDetail.Serializer.INSTANCE)
			};
		}

		@Override
		public final void serialize(Encoder encoder, Object o) {
			// A null value passes this cast and is rejected by the check below. An object of
			// another type throws ClassCastException.
			HouseDamage value = (HouseDamage)o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor desc = descriptor;
			CompositeEncoder output = encoder.beginStructure(desc);
			// Indices 0 to 9 follow field declaration order. Reordering fields means changing childSerializers(),
			// this method and the static block together.
			output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.raum);
			output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.sonstiges);
			output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.ereignis);
			output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.ereignisText);
			// The Boolean goes through BooleanSerializer, matching entry 4 of childSerializers().
			// A null is written as an explicit null.
			output.encodeNullableSerializableElement(desc, 4, BooleanSerializer.INSTANCE, value.fussboden);
			output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.eigentuemer);
			output.encodeNullableSerializableElement(desc, 6, StringSerializer.INSTANCE, value.verlegung);
			output.encodeNullableSerializableElement(desc, 7, StringSerializer.INSTANCE, value.unterboden);
			output.encodeNullableSerializableElement(desc, 8, StringSerializer.INSTANCE, value.schadenhoehe);
			// A new ListSerializer wrapper is built on each call. Its element serializer must stay
			// the same as entry 9 of childSerializers().
			output.encodeSerializableElement(desc, 9, BuiltinSerializersKt.ListSerializer(HouseDamageDetail.Serializer.INSTANCE), value.schadenumfang);
			// Must follow the last element written, to close the structure that beginStructure
			// opened.
			output.endStructure(desc);
		}

		@Override
		public final Object deserialize(Decoder decoder) {
			// Decoding is not supported, so any attempt to read a HouseDamage fails at once.
			throw new UnsupportedOperationException("app.HouseDamage is only serialized");
		}

		static {
			// The serial name is app.HouseDamage, not this class's package path, and changing it
			// changes the encoded type name. The count of 10 must equal the number of addElement calls
			// below.
			PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.HouseDamage", INSTANCE, 10);
			// Names must be registered in the same order as the indices written in serialize().
			desc.addElement("raum", false);
			// Each element is registered with the optional flag false.
			desc.addElement("sonstiges", false);
			desc.addElement("ereignis", false);
			desc.addElement("ereignisText", false);
			// Only a name and the flag are given here. The Boolean type of fussboden is expressed
			// through entry 4 of childSerializers().
			desc.addElement("fussboden", false);
			desc.addElement("eigentuemer", false);
			desc.addElement("verlegung", false);
			desc.addElement("unterboden", false);
			desc.addElement("schadenhoehe", false);
			desc.addElement("schadenumfang", false);
			// Assigned only after all ten elements are registered.
			descriptor = desc;
		}
	}
}
