/*
 * Describes damaged glass as three optional text values and encodes them with
 * kotlinx.serialization through a nested serializer that refuses to decode. The descriptor is
 * built once in a static block and fixes the element names and their order. serialize then writes
 * each field at the matching index.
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

public final class GlassDamage {
	@Override
	public final String toString() {
		return "GlassDamage(beschaedigtesGlas=" + this.damagedGlass + ", glasArt=" + this.glassType + ", mass=" + this.mass + ')';
	}
	
	/**
	 * Stateless serializer shared through INSTANCE. Indices 0, 1 and 2 in serialize must stay in
	 * step with the order of the addElement calls and of childSerializers.
	 */
	public static final class GlassDamageSerializer implements GeneratedSerializer<Object> {
		public static final GlassDamageSerializer INSTANCE;
		public static final PluginGeneratedSerialDescriptor descriptor;
		
		@Override
		public final void serialize(Encoder encoder, Object value) {
			GlassDamage glassDamage = (GlassDamage) value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(glassDamage, "value");
			
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = descriptor;
			// All elements are written between beginStructure and endStructure on the same
			// descriptor. A null field is handed to the encoder as null rather than skipped.
			CompositeEncoder beginStructure = encoder.beginStructure(pluginGeneratedSerialDescriptor);
			
			StringSerializer stringSerializer = StringSerializer.INSTANCE;
			beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 0, stringSerializer, glassDamage.damagedGlass);
			beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 1, stringSerializer, glassDamage.glassType);
			beginStructure.encodeNullableSerializableElement(pluginGeneratedSerialDescriptor, 2, stringSerializer, glassDamage.mass);
			beginStructure.endStructure(pluginGeneratedSerialDescriptor);
		}
		
		@Override
		public final SerialDescriptor getDescriptor() {
			return descriptor;
		}
		
		@Override
		public final KSerializer<?>[] childSerializers() {
			// One nullable string serializer per element, in descriptor order, so all three fields
			// may be null.
			StringSerializer serializer = StringSerializer.INSTANCE;
			
			return new KSerializer[]{BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer), BuiltinSerializersKt.getNullable(serializer)};
		}
		
		@Override
		public final Object deserialize(Decoder decoder) {
			throw new UnsupportedOperationException("app.GlassDamage is only serialized");
		}
		
		static {
			// INSTANCE is set before the descriptor is created because the descriptor takes the
			// serializer as its owner. The 3 is the element count and must equal the number of
			// addElement calls.
			GlassDamageSerializer glassDamageSerializer = new GlassDamageSerializer();
			INSTANCE = glassDamageSerializer;
			PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.GlassDamage", glassDamageSerializer, 3);
			// damagedGlass, glassType and mass are written under these serial names, in this
			// order. false marks each element as not optional.
			pluginGeneratedSerialDescriptor.addElement("beschaedigtesGlas", false);
			pluginGeneratedSerialDescriptor.addElement("glasArt", false);
			pluginGeneratedSerialDescriptor.addElement("mass", false);
			
			descriptor = pluginGeneratedSerialDescriptor;
		}
	}
	
	/**
	 * None of the three values is checked; each may be null.
	 */
	public GlassDamage(String damagedGlass, String glassType, String mass) {
		this.damagedGlass = damagedGlass;
		this.glassType = glassType;
		this.mass = mass;
	}
	
	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof GlassDamage)) {
			return false;
		}
		
		GlassDamage glassDamage = (GlassDamage) other;
		if (!Intrinsics.areEqual(this.damagedGlass, glassDamage.damagedGlass)) {
			return false;
		} else if (!Intrinsics.areEqual(this.glassType, glassDamage.glassType)) {
			return false;
		} else if (!Intrinsics.areEqual(this.mass, glassDamage.mass)) {
			return false;
		} else {
			return true;
		}
	}
	
	public final String damagedGlass;
	@Override
	public final int hashCode() {
		String str = this.damagedGlass;
		// Null fields count as 0, so the hash is 31 * (31 * damagedGlass + glassType) + mass.
		int hashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = this.glassType;
		int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
		String str3 = this.mass;
		return hashCode2 + (str3 != null ? str3.hashCode() : 0);
	}
	public final String glassType;
	public final String mass;
}
