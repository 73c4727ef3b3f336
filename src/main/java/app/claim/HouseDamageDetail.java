/*
 * Holds three optional text values of one house damage item, under the Java names was, repair and
 * replacementPrice. It provides value equality, a null-tolerant hash and toString. The nested
 * Serializer encodes it through kotlinx.serialization as a three-element structure with serial
 * names was, reparatur and wiederbeschaffungsPreis, writing nulls explicitly. Decoding is not
 * supported.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class HouseDamageDetail {
    public final String was;
    public final String repair;
    public final String replacementPrice;

    public HouseDamageDetail(String was, String repair, String replacementPrice) {
        this.was = was;
        this.repair = repair;
        this.replacementPrice = replacementPrice;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HouseDamageDetail)) {
            return false;
        }
        HouseDamageDetail detail = (HouseDamageDetail)other;
        // Intrinsics.areEqual treats two nulls as equal, so two details with all fields null are
        // equal.
        if (!Intrinsics.areEqual(this.was, detail.was)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.repair, detail.repair)) {
            return false;
        }
        return Intrinsics.areEqual(this.replacementPrice, detail.replacementPrice);
    }

    @Override
    public final int hashCode() {
        String was = this.was;
        // A null field contributes 0, so the hash never throws. For all three fields null, the
        // result is 0.
        int result = (was == null ? 0 : was.hashCode()) * 31;
        String repair = this.repair;
        result = (result + (repair == null ? 0 : repair.hashCode())) * 31;
        String replacementPrice = this.replacementPrice;
        return result + (replacementPrice != null ? replacementPrice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels are the serial names, not the Java field names.
        return "HouseDamageDetail(was=" + this.was + ", reparatur=" + this.repair + ", wiederbeschaffungsPreis=" + this.replacementPrice + ')';
    }

    public static final class Serializer
    implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            // The descriptor has three elements, registered in the order serialize writes them,
            // and none is optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.HouseDamageDetail", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("was", false);
            pluginGeneratedSerialDescriptor.addElement("reparatur", false);
            pluginGeneratedSerialDescriptor.addElement("wiederbeschaffungsPreis", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            HouseDamageDetail detail = (HouseDamageDetail)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(detail, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = Serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Nullable encoding writes each field even when it is null, so the output always has
            // all three elements. The same StringSerializer instance handles every field.
            output.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, detail.was);
            output.encodeNullableSerializableElement(serialDescriptor, 1, stringSerializer, detail.repair);
            output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, detail.replacementPrice);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Each child serializer is wrapped as nullable, in descriptor order, matching the
            // nullable writes in serialize.
            KSerializer[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            return serializers;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) { throw new UnsupportedOperationException("app.HouseDamageDetail is only serialized"); }
    }

}
