package app.claim;

import f5.CommonHelper;
import kotlin.jvm.internal.Intrinsics;
import p.SerializationHelper;

/**
 * Value class of three nullable strings. Equality and hashCode cover all three fields.
 */
public final class GlassDamage {
	@Override
	public final String toString() {
		return "GlassDamage(beschaedigtesGlas=" + this.damagedGlass + ", glasArt=" + this.glassType + ", mass=" + this.mass + ')';
	}
	
	/**
	 * Writes the fields at indices 0, 1 and 2. These must stay in step with the names registered
	 * in the static block, in the same order.
	 */
	public static final class GlassDamageSerializer implements x5.e_2 {
		public static final GlassDamageSerializer INSTANCE;
		public static final x5.i_2 descriptor;
		
		@Override
		public final void b(w5.b_2 encoder, Object value) {
			GlassDamage glassDamage = (GlassDamage) value;
			Intrinsics.checkNotNullParameter(encoder, "encoder");
			Intrinsics.checkNotNullParameter(glassDamage, "value");
			
			x5.i_2 pluginGeneratedSerialDescriptor = descriptor;
			w5.a_2 beginStructure = SerializationHelper.beginStructure(encoder, pluginGeneratedSerialDescriptor, "output", pluginGeneratedSerialDescriptor, "serialDesc");
			
			x5.l stringSerializer = x5.l.b;
			beginStructure.i(pluginGeneratedSerialDescriptor, 0, stringSerializer, glassDamage.damagedGlass);
			beginStructure.i(pluginGeneratedSerialDescriptor, 1, stringSerializer, glassDamage.glassType);
			beginStructure.i(pluginGeneratedSerialDescriptor, 2, stringSerializer, glassDamage.mass);
			beginStructure.e(pluginGeneratedSerialDescriptor);
		}
		
		@Override
		public final v5.b_2 a() {
			return descriptor;
		}
		
		@Override
		public final u5.a_2<?>[] c() {
			x5.l serializer = x5.l.b;
			
			// One entry per field, in index order. Every field accepts null.
			return new u5.a_2[]{CommonHelper.nullable(serializer), CommonHelper.nullable(serializer), CommonHelper.nullable(serializer)};
		}
		
		@Override
		public final void d() {
		}
		
		static {
			GlassDamageSerializer glassDamageSerializer = new GlassDamageSerializer();
			INSTANCE = glassDamageSerializer;
			// The element count 3 must match the number of names registered below.
			x5.i_2 pluginGeneratedSerialDescriptor = new x5.i_2("app.GlassDamage", glassDamageSerializer, 3);
			// The encoded keys are the German names, not the Java field names. toString uses the
			// same keys. Renaming a key changes the encoded form.
			pluginGeneratedSerialDescriptor.g("beschaedigtesGlas", false);
			pluginGeneratedSerialDescriptor.g("glasArt", false);
			pluginGeneratedSerialDescriptor.g("mass", false);
			
			descriptor = pluginGeneratedSerialDescriptor;
		}
	}
	
	public GlassDamage(String str, String str2, String str3) {
		this.damagedGlass = str;
		this.glassType = str2;
		this.mass = str3;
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
		// Null fields count as 0. The hash is (h(damagedGlass) * 31 + h(glassType)) * 31 +
		// h(mass). With all fields null it is 0.
		int hashCode = (str == null ? 0 : str.hashCode()) * 31;
		String str2 = this.glassType;
		int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
		String str3 = this.mass;
		return hashCode2 + (str3 != null ? str3.hashCode() : 0);
	}
	public final String glassType;
	public final String mass;

    /** The serializer under the name GlassDamage.Serializer, which GlassClaimData uses. */
    public static final class Serializer {
        public static final GlassDamageSerializer INSTANCE = GlassDamageSerializer.INSTANCE;
    }
}
