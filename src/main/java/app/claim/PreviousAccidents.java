/*
 * Holds optional details of earlier accidents: injuries, whether compensation was paid, the
 * insurer, a file number and a timestamp kept as text. It provides value equality, a null-tolerant
 * hash and toString. The nested Serializer writes all five elements through kotlinx.serialization
 * under the serial names verletzungen, entschaedigung, versicherer, aktenzeichen and zeitpunkt,
 * including null values. Decoding is not supported, so instances are only built in code and then
 * encoded.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PreviousAccidents {
    public final String injuries;
    /**
     * A Boolean object, so the value can be true, false or null, and null is encoded rather than
     * dropped.
     */
    public final Boolean compensated;
    public final String insurer;
    public final String fileNumber;
    public final String timestamp;

    public PreviousAccidents(String injuries, Boolean compensated, String insurer, String fileNumber, String timestamp) {
        this.injuries = injuries;
        this.compensated = compensated;
        this.insurer = insurer;
        this.fileNumber = fileNumber;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PreviousAccidents)) {
            return false;
        }
        PreviousAccidents accidents = (PreviousAccidents)other;
        // Fields are compared in declaration order with null-safe equality, and comparison stops
        // at the first difference.
        if (!Intrinsics.areEqual(this.injuries, accidents.injuries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.compensated, accidents.compensated)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insurer, accidents.insurer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fileNumber, accidents.fileNumber)) {
            return false;
        }
        return Intrinsics.areEqual(this.timestamp, accidents.timestamp);
    }

    @Override
    public final int hashCode() {
        String injuries = this.injuries;
        // Each null field adds 0 before the next multiply by 31, so the hash works for any mix of
        // null fields.
        int result = (injuries == null ? 0 : injuries.hashCode()) * 31;
        Boolean compensated = this.compensated;
        result = (result + (compensated == null ? 0 : compensated.hashCode())) * 31;
        String insurer = this.insurer;
        result = (result + (insurer == null ? 0 : insurer.hashCode())) * 31;
        String fileNumber = this.fileNumber;
        result = (result + (fileNumber == null ? 0 : fileNumber.hashCode())) * 31;
        String timestamp = this.timestamp;
        return result + (timestamp != null ? timestamp.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The labels use the serial names from the descriptor, so log output matches the encoded
        // keys.
        return "PreviousAccidents(verletzungen=" + this.injuries + ", entschaedigung=" + this.compensated + ", versicherer=" + this.insurer + ", aktenzeichen=" + this.fileNumber + ", zeitpunkt=" + this.timestamp + ')';
    }

    public static final class Serializer
    implements GeneratedSerializer {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            // Five elements are registered in index order 0 to 4, none optional. serialize must
            // use the same indices.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.PreviousAccidents", serializer, 5);
            pluginGeneratedSerialDescriptor.addElement("verletzungen", false);
            pluginGeneratedSerialDescriptor.addElement("entschaedigung", false);
            pluginGeneratedSerialDescriptor.addElement("versicherer", false);
            pluginGeneratedSerialDescriptor.addElement("aktenzeichen", false);
            pluginGeneratedSerialDescriptor.addElement("zeitpunkt", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            PreviousAccidents accidents = (PreviousAccidents)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(accidents, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = Serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeNullableSerializableElement(serialDescriptor, 0, stringSerializer, accidents.injuries);
            // Element 1 uses the Boolean serializer rather than the shared string serializer,
            // matching its Boolean field.
            output.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, accidents.compensated);
            output.encodeNullableSerializableElement(serialDescriptor, 2, stringSerializer, accidents.insurer);
            output.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, accidents.fileNumber);
            output.encodeNullableSerializableElement(serialDescriptor, 4, stringSerializer, accidents.timestamp);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The nullable wrappers follow the descriptor order: string, Boolean, then three
            // strings.
            KSerializer[] serializers = new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
            return serializers;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) { throw new UnsupportedOperationException("app.PreviousAccidents is only serialized"); }
    }
}
