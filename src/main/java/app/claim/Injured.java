package app.claim;

import f5.CommonHelper;
import kotlin.jvm.internal.Intrinsics;
import p.SerializationHelper;

/**
 * Value class of four nullable fields. Equality and hashCode cover all of them.
 */
public final class Injured {
	@Override
	public final String toString() {
		return "Injured(nachname=" + this.surname + ", vorname=" + this.firstName + ", adresse=" + this.address + ", kommunikationsverbindung=" + this.contactInfo + ')';
	}
	
	/**
	 * Indices 0 to 3 must match the order of the names registered in the static block. Address and
	 * contactInfo are written with their own nested serializers.
	 */
	public static final class InjuredSerializer implements x5.e_2 {
		public static final InjuredSerializer INSTANCE;
		public static final x5.i_2 descriptor;
		
		@Override
		public final void b(w5.b_2 encoder, Object obj) {
			Injured injured = (Injured) obj;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(injured, "value");
			
			x5.i_2 pluginGeneratedSerialDescriptor = descriptor;
			w5.a_2 beginStructure = SerializationHelper.beginStructure(encoder, pluginGeneratedSerialDescriptor, "output", pluginGeneratedSerialDescriptor, "serialDesc");
			
			x5.l stringSerializer = x5.l.b;
			beginStructure.i(pluginGeneratedSerialDescriptor, 0, stringSerializer, injured.surname);
			beginStructure.i(pluginGeneratedSerialDescriptor, 1, stringSerializer, injured.firstName);
			beginStructure.i(pluginGeneratedSerialDescriptor, 2, Address.AddressSerializer.INSTANCE, injured.address);
			beginStructure.i(pluginGeneratedSerialDescriptor, 3, Communication.CommunicationSerializer.INSTANCE, injured.contactInfo);
			beginStructure.e(pluginGeneratedSerialDescriptor);
		}
		
		@Override
		public final v5.b_2 a() {
			return descriptor;
		}
		
		@Override
		public final u5.a_2<?>[] c() {
			x5.l serializer = x5.l.b;
			
			// One entry per field, in index order. Each one, including the nested Address and
			// Communication entries, accepts null.
			return new u5.a_2[]{CommonHelper.nullable(serializer), CommonHelper.nullable(serializer), CommonHelper.nullable(Address.AddressSerializer.INSTANCE), CommonHelper.nullable(Communication.CommunicationSerializer.INSTANCE)};
		}
		
		@Override
		public final void d() {
		}
		
		static {
			InjuredSerializer injuredSerializer = new InjuredSerializer();
			INSTANCE = injuredSerializer;
			// The element count 4 must equal the number of names registered below.
			x5.i_2 pluginGeneratedSerialDescriptor = new x5.i_2("app.Injured", injuredSerializer, 4);
			
			// The encoded keys are German and differ from the Java field names. toString uses the
			// same keys. Renaming a key changes the encoded form.
			pluginGeneratedSerialDescriptor.g("nachname", false);
			pluginGeneratedSerialDescriptor.g("vorname", false);
			pluginGeneratedSerialDescriptor.g("adresse", false);
			pluginGeneratedSerialDescriptor.g("kommunikationsverbindung", false);
			
			descriptor = pluginGeneratedSerialDescriptor;
		}
	}
	
	public Injured(String str, String str2, Address address2, Communication communication) {
		this.surname = str;
		this.firstName = str2;
		this.address = address2;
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
		String str = this.surname;
		// Null fields count as 0. The hash is ((h(surname) * 31 + h(firstName)) * 31 + h(address))
		// * 31 + h(contactInfo).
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
