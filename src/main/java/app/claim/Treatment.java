package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable value of four nullable fields. equals and hashCode both cover all four fields.
 */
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
		int result = 0;
		// The hash folds the fields in declaration order with multiplier 31, and a null field adds
		// 0. Keep it in step with equals.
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

	public static final class TreatmentSerializer implements x5.e_2 {

		public static final Treatment.TreatmentSerializer INSTANCE = new Treatment.TreatmentSerializer();

		@Override
		public u5.a_2<?>[] c() {
			// Element serializers in index order. arzt uses Doctor's serializer and the other
			// three use the string serializer.
			u5.a_2<?>[] fields = new u5.a_2<?>[4];
			x5.l stringSerializer = x5.l.b;
			fields[0] = f5.c_2.f(stringSerializer);
			fields[1] = f5.c_2.f(Doctor.DoctorSerializer.INSTANCE);
			fields[2] = f5.c_2.f(stringSerializer);
			fields[3] = f5.c_2.f(stringSerializer);
			return fields;
		}

		@Override
		public v5.b_2 a() {
			return Treatment.TreatmentSerializer.descriptor;
		}

		@Override
		public void b(w5.b_2 encoder, Object o) {
			Treatment value = (Treatment) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			x5.i_2 descriptor = Treatment.TreatmentSerializer.descriptor;
			w5.a_2 out = p.b_2.b(encoder, descriptor, "output", descriptor, "serialDesc");
			x5.l stringSerializer = x5.l.b;
			// Write indices 0 to 3 must match the element names registered in the descriptor
			// below.
			out.i(descriptor, 0, stringSerializer, value.krankenhaus);
			out.i(descriptor, 1, Doctor.DoctorSerializer.INSTANCE, value.arzt);
			out.i(descriptor, 2, stringSerializer, value.ab);
			out.i(descriptor, 3, stringSerializer, value.bis);
			out.e(descriptor);
		}

		@Override
		public void d() {
		}

		public static final x5.i_2 descriptor;

		static {
			// The serial name is "app.Treatment" with 4 elements. Renaming or reordering them
			// changes the encoded form.
			x5.i_2 serialDescriptor = new x5.i_2("app.Treatment", Treatment.TreatmentSerializer.INSTANCE, 4);
			serialDescriptor.g("krankenhaus", false);
			serialDescriptor.g("arzt", false);
			serialDescriptor.g("ab", false);
			serialDescriptor.g("bis", false);
			descriptor = serialDescriptor;
		}
	}
}
