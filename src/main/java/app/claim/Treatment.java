/*
 * Holds three nullable strings, krankenhaus, ab and bis, plus a nullable Doctor arzt, as an
 * immutable value. It writes them out with kotlinx.serialization under the serial name
 * app.Treatment, and decoding is not supported. Equality and hashing compare all four fields, and
 * two nulls count as equal.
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

public final class Treatment {

	public final String krankenhaus;
	public final Doctor arzt;
	public final String ab;
	public final String bis;

	public Treatment(String krankenhaus, Doctor arzt, String ab, String bis) {
		this.krankenhaus = krankenhaus;
		this.arzt = arzt;
		this.ab = ab;
		this.bis = bis;
	}

	@Override
	public String toString() {
		return "Treatment(krankenhaus=" + krankenhaus + ", arzt=" + arzt + ", ab=" + ab + ", bis=" + bis + ')';
	}

	@Override
	public int hashCode() {
		// Starts at 0 and folds in each field with factor 31, where a null adds 0. With only bis
		// set, the result is bis.hashCode(); with only krankenhaus set, it is
		// krankenhaus.hashCode() * 29791 (31 cubed), with overflow wrapping.
		int result = 0;
		result = 31 * result + (krankenhaus == null ? 0 : krankenhaus.hashCode());
		result = 31 * result + (arzt == null ? 0 : arzt.hashCode());
		result = 31 * result + (ab == null ? 0 : ab.hashCode());
		result = 31 * result + (bis == null ? 0 : bis.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof Treatment))
			return false;
		Treatment that = (Treatment) other;
		if (!Intrinsics.areEqual(krankenhaus, that.krankenhaus))
			return false;
		if (!Intrinsics.areEqual(arzt, that.arzt))
			return false;
		if (!Intrinsics.areEqual(ab, that.ab))
			return false;
		if (!Intrinsics.areEqual(bis, that.bis))
			return false;
		return true;
	}

	public static final class TreatmentSerializer implements GeneratedSerializer<Object> {

		public static final Treatment.TreatmentSerializer INSTANCE = new Treatment.TreatmentSerializer();

		@Override
		public KSerializer<?>[] childSerializers() {
			// The order follows the descriptor's indices 0 to 3. Only index 1 uses a different
			// child serializer: the nullable Doctor serializer.
			KSerializer<?>[] fields = new KSerializer<?>[4];
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			fields[0] = BuiltinSerializersKt.getNullable(stringSerializer);
			fields[1] = BuiltinSerializersKt.getNullable(Doctor.DoctorSerializer.INSTANCE);
			fields[2] = BuiltinSerializersKt.getNullable(stringSerializer);
			fields[3] = BuiltinSerializersKt.getNullable(stringSerializer);
			return fields;
		}

		@Override
		public SerialDescriptor getDescriptor() {
			return Treatment.TreatmentSerializer.descriptor;
		}

		@Override
		public void serialize(Encoder encoder, Object o) {
			Treatment value = (Treatment) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor descriptor = Treatment.TreatmentSerializer.descriptor;
			CompositeEncoder out = encoder.beginStructure(descriptor);
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// Elements are written by index in descriptor order. A null field is handed to the
			// encoder as null here rather than skipped, because none of the elements is marked
			// optional.
			out.encodeNullableSerializableElement(descriptor, 0, stringSerializer, value.krankenhaus);
			// The doctor is written through Doctor's own serializer, so its layout is decided
			// there and not here.
			out.encodeNullableSerializableElement(descriptor, 1, Doctor.DoctorSerializer.INSTANCE, value.arzt);
			out.encodeNullableSerializableElement(descriptor, 2, stringSerializer, value.ab);
			out.encodeNullableSerializableElement(descriptor, 3, stringSerializer, value.bis);
			out.endStructure(descriptor);
		}

		@Override
		public Object deserialize(Decoder decoder) {
			// Decoding always throws UnsupportedOperationException, so a treatment can be sent but
			// never read back through this serializer.
			throw new UnsupportedOperationException("app.Treatment is only serialized");
		}

		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			// The element count 4 must match the addElement calls below and the indices used in
			// serialize. The false flag marks every element as required.
			PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.Treatment", Treatment.TreatmentSerializer.INSTANCE, 4);
			serialDescriptor.addElement("krankenhaus", false);
			serialDescriptor.addElement("arzt", false);
			serialDescriptor.addElement("ab", false);
			serialDescriptor.addElement("bis", false);
			descriptor = serialDescriptor;
		}
	}
}
