/*
 * Describes an injured person by surname, first name, an Address and a Communication value, all
 * optional. These are encoded with kotlinx.serialization through a nested serializer that refuses
 * to decode. The two names are written as strings, while the Address and Communication values are
 * handed to their own serializers inside this structure.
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

public final class Injured {
	@Override
	public final String toString() {
		return "Injured(nachname=" + this.surname + ", vorname=" + this.firstName + ", adresse=" + this.address + ", kommunikationsverbindung=" + this.contactInfo + ')';
	}
	
	/**
	 * Stateless serializer shared through INSTANCE. Each index used in serialize must match the
	 * position of the same element in the static block and in childSerializers.
	 */
	public static final class InjuredSerializer implements GeneratedSerializer<Object> {
		public static final InjuredSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;
		
		@Override
		public final void serialize(Encoder encoder, Object obj) {
			Injured injured = (Injured) obj;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(injured, "value");
			
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
			CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
			
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			// Indices 0 and 1 write the names as strings. Indices 2 and 3 delegate to the Address
			// and Communication serializers. A null value is passed on as null.
			beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, injured.surname);
			beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, injured.firstName);
			beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, Address.AddressSerializer.INSTANCE, injured.address);
			beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 3, Communication.CommunicationSerializer.INSTANCE, injured.contactInfo);
			beginStructure.endStructure(pluginGeneratedSerialDescriptor);
		}
		
		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
		
		@Override
		public final KSerializer<?>[] childSerializers() {
			StringSerializer serializer = StringSerializer.INSTANCE;
			
			// Nullable wrappers match the four nullable fields, in descriptor order.
			return new KSerializer[]{BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(Address.AddressSerializer.INSTANCE), BuiltinSerializersKt.getNullable(Communication.CommunicationSerializer.INSTANCE)};
		}
		
		@Override
		public final Object deserialize(Decoder decoder) {
			throw new UnsupportedOperationException("app.Injured is only serialized");
		}
		
		static {
			// The serializer is created and stored before its descriptor, which needs it as owner.
			// The 4 must equal the number of addElement calls below.
			InjuredSerializer injuredSerializer = new InjuredSerializer();
			INSTANCE = injuredSerializer;
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.Injured", injuredSerializer, 4);
			
			// surname, firstName, address and contactInfo are written under these serial names, in
			// this order; none is optional.
			pluginGeneratedSerialDescriptor.addElement("nachname", false);
			pluginGeneratedSerialDescriptor.addElement("vorname", false);
			pluginGeneratedSerialDescriptor.addElement("adresse", false);
			pluginGeneratedSerialDescriptor.addElement("kommunikationsverbindung", false);
			
			descriptor = pluginGeneratedSerialDescriptor;
		}
	}
	
	/**
	 * The Communication argument is kept as contactInfo. No argument is checked for null.
	 */
	public Injured(String surname, String firstName, Address address, Communication communication) {
		this.surname = surname;
		this.firstName = firstName;
		this.address = address;
		this.contactInfo = communication;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Injured)) {
			return false;
		}
		
		Injured injured = (Injured) other;
		if (!Intrinsics.areEqual(this.surname, injured.surname)) {
			return false;
		} else if (!Intrinsics.areEqual(this.firstName, injured.firstName)) {
			return false;
		} else if (!Intrinsics.areEqual(this.address, injured.address)) {
			return false;
		} else if (!Intrinsics.areEqual(this.contactInfo, injured.contactInfo)) {
			return false;
		} else {
			return true;
		}
	}
	
	public final String surname;
	@Override
	public final int hashCode() {
		// Null fields count as 0, so the hash is ((surname * 31 + firstName) * 31 + address) * 31
		// + contactInfo, using each value's own hashCode.
		String str = this.surname;
		int hashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = this.firstName;
		int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
		Address address2 = this.address;
		int hashCode3 = (hashCode2 + (address2 == null ? 0 : address2.hashCode())) * 31;
		Communication communication = this.contactInfo;
		return hashCode3 + (communication != null ? communication.hashCode() : 0);
	}
	public final String firstName;
	public final Address address;
	public final Communication contactInfo;
}
