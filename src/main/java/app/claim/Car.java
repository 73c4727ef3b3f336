/*
 * Carries the answers about one vehicle in a claim as seven nullable values, four strings and
 * three Booleans, and encodes them with kotlinx.serialization through the nested CarSerializer.
 * The serializer's descriptor, childSerializers and serialize all use the same element order, and
 * toString prints the same element names, so the three must change together. Values are only
 * written: deserialize always throws.
 */
package app.claim;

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

public final class Car {

	public final String vehicle;

	public final String licensePlate;

	public final String firstRegistration;

	public final String mileage;

	/**
	 * Boxed Boolean so this and the next two flags can be null; serialize passes them through the
	 * nullable encoding call, so a null is written as null rather than rejected.
	 */
	public final Boolean leasing;

	public final Boolean insuranceCertificate;

	public final Boolean privateUse;


	public Car(String vehicle,
	           String licensePlate,
	           String firstRegistration,
	           String mileage,
	           Boolean leasing,
	           Boolean insuranceCertificate,
	           Boolean privateUse) {
		this.vehicle = vehicle;
		this.licensePlate = licensePlate;
		this.firstRegistration = firstRegistration;
		this.mileage = mileage;
		this.leasing = leasing;
		this.insuranceCertificate = insuranceCertificate;
		this.privateUse = privateUse;
	}


	@Override
	public boolean equals(Object o) {
		// Compares all seven fields in declaration order with Intrinsics.areEqual, which treats
		// two nulls as equal, and stops at the first mismatch.
		if (this == o) return true;
		if (!(o instanceof Car)) return false;
		Car that = (Car) o;
		if (!Intrinsics.areEqual(this.vehicle, that.vehicle)) return false;
		if (!Intrinsics.areEqual(this.licensePlate, that.licensePlate)) return false;
		if (!Intrinsics.areEqual(this.firstRegistration, that.firstRegistration)) return false;
		if (!Intrinsics.areEqual(this.mileage, that.mileage)) return false;
		if (!Intrinsics.areEqual(this.leasing, that.leasing)) return false;
		if (!Intrinsics.areEqual(this.insuranceCertificate, that.insuranceCertificate)) return false;
		return Intrinsics.areEqual(this.privateUse, that.privateUse);
	}


	@Override
	public int hashCode() {
		// Folds the fields in declaration order with factor 31, each null adding 0; for example a
		// Car whose only non-null field is privateUse hashes to privateUse.hashCode(), since the
		// six zeros before it stay 0. Equal cars give equal hashes because equals checks the same
		// fields.
		int result = 0;
		result = 31 * result + (this.vehicle == null ? 0 : this.vehicle.hashCode());
		result = 31 * result + (this.licensePlate == null ? 0 : this.licensePlate.hashCode());
		result = 31 * result + (this.firstRegistration == null ? 0 : this.firstRegistration.hashCode());
		result = 31 * result + (this.mileage == null ? 0 : this.mileage.hashCode());
		result = 31 * result + (this.leasing == null ? 0 : this.leasing.hashCode());
		result = 31 * result + (this.insuranceCertificate == null ? 0 : this.insuranceCertificate.hashCode());
		result = 31 * result + (this.privateUse == null ? 0 : this.privateUse.hashCode());
		return result;
	}


	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Labels use the serial element names registered in the descriptor, not the Java field
		// names, so log output matches the encoded keys.
		sb.append("Car(");
		sb.append("fahrzeug=");
		sb.append(this.vehicle);
		sb.append(", ");
		sb.append("amtlKennzeichen=");
		sb.append(this.licensePlate);
		sb.append(", ");
		sb.append("erstZulassung=");
		sb.append(this.firstRegistration);
		sb.append(", ");
		sb.append("kmStand=");
		sb.append(this.mileage);
		sb.append(", ");
		sb.append("leasing=");
		sb.append(this.leasing);
		sb.append(", ");
		sb.append("sicherungsSchein=");
		sb.append(this.insuranceCertificate);
		sb.append(", ");
		sb.append("verwendungPrivat=");
		sb.append(this.privateUse);
		sb.append(")");
		return sb.toString();
	}


	/**
	 * Encode-only serializer for Car, used through the single INSTANCE; it accepts Object and
	 * casts in serialize.
	 */
	public static final class CarSerializer implements GeneratedSerializer<Object> {

		public static final CarSerializer INSTANCE = new CarSerializer();

		public static final PluginGeneratedSerialDescriptor descriptor;

		static {
			// The serial name is "app.Car" and 7 is the element count, which must equal the number
			// of addElement calls below.
			PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.Car", INSTANCE, 7);
			// Each name's position is the index used in serialize(), and childSerializers() lists the serializers in the
			// same order. Reorder all three together.
			serialDesc.addElement("fahrzeug", false);
			// The second argument false registers each element as not optional.
			serialDesc.addElement("amtlKennzeichen", false);
			serialDesc.addElement("erstZulassung", false);
			serialDesc.addElement("kmStand", false);
			serialDesc.addElement("leasing", false);
			serialDesc.addElement("sicherungsSchein", false);
			serialDesc.addElement("verwendungPrivat", false);
			descriptor = serialDesc;
		}


		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}


		@Override
		public final KSerializer<?>[] childSerializers() {
			// getNullable wraps each serializer so these child entries accept null, matching the
			// nullable fields of Car.
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
			return new KSerializer<?>[] {
				BuiltinSerializersKt.getNullable(stringSerializer),
				BuiltinSerializersKt.getNullable(stringSerializer),
				BuiltinSerializersKt.getNullable(stringSerializer),
				BuiltinSerializersKt.getNullable(stringSerializer),
				BuiltinSerializersKt.getNullable(booleanSerializer),
				BuiltinSerializersKt.getNullable(booleanSerializer),
				BuiltinSerializersKt.getNullable(booleanSerializer),
			};
		}


		@Override
		public final void serialize(Encoder encoder, Object o) {
			// A null argument passes this cast and is then rejected by checkNotNullParameter; a
			// non-Car object fails here with ClassCastException.
			Car value = (Car) o;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(value, "value");
			PluginGeneratedSerialDescriptor serialDesc = descriptor;
			// Every element is written between beginStructure and endStructure with the index it
			// has in the descriptor, 0 to 6.
			CompositeEncoder output = encoder.beginStructure(serialDesc);
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// The nullable variant lets a null field be encoded as null instead of failing.
			output.encodeNullableSerializableElement(serialDesc, 0, stringSerializer, value.vehicle);
			output.encodeNullableSerializableElement(serialDesc, 1, stringSerializer, value.licensePlate);
			output.encodeNullableSerializableElement(serialDesc, 2, stringSerializer, value.firstRegistration);
			output.encodeNullableSerializableElement(serialDesc, 3, stringSerializer, value.mileage);
			BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
			output.encodeNullableSerializableElement(serialDesc, 4, booleanSerializer, value.leasing);
			output.encodeNullableSerializableElement(serialDesc, 5, booleanSerializer, value.insuranceCertificate);
			output.encodeNullableSerializableElement(serialDesc, 6, booleanSerializer, value.privateUse);
			output.endStructure(serialDesc);
		}


		@Override
		public final Object deserialize(Decoder decoder) {
			// Reading a Car back through this serializer is not supported; any decode attempt
			// throws UnsupportedOperationException with this message.
			throw new UnsupportedOperationException("app.Car is only serialized");
		}


	}

}
