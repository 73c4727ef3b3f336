/*
 * Holds the answers of a glass damage claim about where the damage occurred, as nine nullable
 * values, and writes them out through kotlinx.serialization. The nested serializer describes the
 * nine fields by position, and serialize emits each one at the matching index, so descriptor
 * order, serialize indexes and childSerializers order must all agree. Reading is not supported:
 * deserialize always throws, so this type only travels outward. equals and hashCode both walk all
 * nine fields with null treated as a value of its own, which keeps them consistent.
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

public final class GlassDamageLocation {

    /**
     * Every field is a boxed, nullable value; null is kept as is and passed to the encoder as null
     * rather than turned into a default such as false or an empty string.
     */
    public final String wohnhaus;
    public final Boolean eigeneRaeume;
    public final Boolean andereRaeume;
    public final String andereRaeumeText;
    public final Boolean balkon;
    public final Boolean vorbau;
    public final Boolean sonstiges;
    public final Boolean sturmversicherung;
    public final Boolean vorsteuer;

    /**
     * No checks or defaults are applied; any argument may be null, including both text fields.
     */
    public GlassDamageLocation(String wohnhaus, Boolean eigeneRaeume, Boolean andereRaeume, String andereRaeumeText, Boolean balkon, Boolean vorbau, Boolean sonstiges, Boolean sturmversicherung, Boolean vorsteuer) {
        this.wohnhaus          = wohnhaus;
        this.eigeneRaeume      = eigeneRaeume;
        this.andereRaeume      = andereRaeume;
        this.andereRaeumeText  = andereRaeumeText;
        this.balkon            = balkon;
        this.vorbau            = vorbau;
        this.sonstiges         = sonstiges;
        this.sturmversicherung = sturmversicherung;
        this.vorsteuer         = vorsteuer;
    }

    @Override
    public final String toString() {
        // Output lists all nine fields in declaration order, e.g.
        // GlassDamageLocation(wohnhaus=null, eigeneRaeume=true, ...), with a null field printed as
        // the word null.
        StringBuilder sb = new StringBuilder("GlassDamageLocation(wohnhaus=");
        sb.append(this.wohnhaus);
        sb.append(", eigeneRaeume=");
        sb.append(this.eigeneRaeume);
        sb.append(", andereRaeume=");
        sb.append(this.andereRaeume);
        sb.append(", andereRaeumeText=");
        sb.append(this.andereRaeumeText);
        sb.append(", balkon=");
        sb.append(this.balkon);
        sb.append(", vorbau=");
        sb.append(this.vorbau);
        sb.append(", sonstiges=");
        sb.append(this.sonstiges);
        sb.append(", sturmversicherung=");
        sb.append(this.sturmversicherung);
        sb.append(", vorsteuer=");
        sb.append(this.vorsteuer);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        String wohnhaus = this.wohnhaus;
        // Standard 31-multiplier fold with null counted as 0: if every field is null except
        // vorsteuer = true, each step stays 0 and the result is Boolean.TRUE.hashCode(), 1231.
        // Overflow simply wraps around as int arithmetic.
        int result = (wohnhaus == null ? 0 : wohnhaus.hashCode()) * 31;
        Boolean eigeneRaeume = this.eigeneRaeume;
        result = (result + (eigeneRaeume == null ? 0 : eigeneRaeume.hashCode())) * 31;
        Boolean andereRaeume = this.andereRaeume;
        result = (result + (andereRaeume == null ? 0 : andereRaeume.hashCode())) * 31;
        String andereRaeumeText = this.andereRaeumeText;
        result = (result + (andereRaeumeText == null ? 0 : andereRaeumeText.hashCode())) * 31;
        Boolean balkon = this.balkon;
        result = (result + (balkon == null ? 0 : balkon.hashCode())) * 31;
        Boolean vorbau = this.vorbau;
        result = (result + (vorbau == null ? 0 : vorbau.hashCode())) * 31;
        Boolean sonstiges = this.sonstiges;
        result = (result + (sonstiges == null ? 0 : sonstiges.hashCode())) * 31;
        Boolean sturmversicherung = this.sturmversicherung;
        result = (result + (sturmversicherung == null ? 0 : sturmversicherung.hashCode())) * 31;
        Boolean vorsteuer = this.vorsteuer;
        // The last field is added without a final multiply by 31, which ends the fold.
        return result + (vorsteuer != null ? vorsteuer.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns early, before any field is compared.
        if (this == obj) {
            return true;
        }
        // This also rejects null, since null is never an instance of the class.
        if (!(obj instanceof GlassDamageLocation)) {
            return false;
        }
        GlassDamageLocation other = (GlassDamageLocation) obj;
        // Intrinsics.areEqual compares null-safely, so two null fields count as equal and null
        // never equals a set value; the first differing field ends the comparison.
        if (!Intrinsics.areEqual(this.wohnhaus, other.wohnhaus)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.eigeneRaeume, other.eigeneRaeume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.andereRaeume, other.andereRaeume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.andereRaeumeText, other.andereRaeumeText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.balkon, other.balkon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vorbau, other.vorbau)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sonstiges, other.sonstiges)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sturmversicherung, other.sturmversicherung)) {
            return false;
        }
        return Intrinsics.areEqual(this.vorsteuer, other.vorsteuer);
    }

    public static final class GlassDamageLocationSerializer implements GeneratedSerializer<Object> {

        /**
         * Declared before the static block so it is already constructed when the descriptor is
         * built with it; putting the block first would hand the descriptor a null serializer.
         */
        public static final GlassDamageLocationSerializer INSTANCE = new GlassDamageLocationSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Formats see the serial name given here, not the Java class name; 9 is the element
            // count and must match the number of addElement calls below.
            PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("app.GlassDamageLocation", INSTANCE, 9);
            // The false flag marks each element as not optional, so each of the nine is part of
            // every written structure.
            descriptorBuilder.addElement("wohnhaus",           false);
            descriptorBuilder.addElement("eigeneRaeume",        false);
            descriptorBuilder.addElement("andereRaeume",        false);
            descriptorBuilder.addElement("andereRaeumeText",    false);
            descriptorBuilder.addElement("balkon",              false);
            descriptorBuilder.addElement("vorbau",              false);
            descriptorBuilder.addElement("sonstiges",           false);
            descriptorBuilder.addElement("sturmversicherung",   false);
            descriptorBuilder.addElement("vorsteuer",           false);
            descriptor = descriptorBuilder;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            GlassDamageLocation value = (GlassDamageLocation) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // beginStructure and endStructure must bracket all element writes; the index passed to
            // each write is that element's position in the descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.wohnhaus);
            // One Boolean serializer instance is shared by the seven Boolean fields.
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            output.encodeNullableSerializableElement(desc, 1, booleanSerializer, value.eigeneRaeume);
            output.encodeNullableSerializableElement(desc, 2, booleanSerializer, value.andereRaeume);
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.andereRaeumeText);
            output.encodeNullableSerializableElement(desc, 4, booleanSerializer, value.balkon);
            output.encodeNullableSerializableElement(desc, 5, booleanSerializer, value.vorbau);
            output.encodeNullableSerializableElement(desc, 6, booleanSerializer, value.sonstiges);
            output.encodeNullableSerializableElement(desc, 7, booleanSerializer, value.sturmversicherung);
            output.encodeNullableSerializableElement(desc, 8, booleanSerializer, value.vorsteuer);
            output.endStructure(desc);
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Any attempt to read this type fails at once with this exception.
            throw new UnsupportedOperationException("app.GlassDamageLocation is only serialized");
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            // Returns the single shared descriptor built in the static block.
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Each entry wraps a base serializer with getNullable, matching the nullable writes in
            // serialize.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // One entry per field, in the same order as the descriptor names and the indexes
            // written in serialize.
            return new KSerializer[]{
                BuiltinSerializersKt.getNullable(stringSerializer),  // wohnhaus
                BuiltinSerializersKt.getNullable(booleanSerializer), // eigeneRaeume
                BuiltinSerializersKt.getNullable(booleanSerializer), // andereRaeume
                BuiltinSerializersKt.getNullable(stringSerializer),  // andereRaeumeText
                BuiltinSerializersKt.getNullable(booleanSerializer), // balkon
                BuiltinSerializersKt.getNullable(booleanSerializer), // vorbau
                BuiltinSerializersKt.getNullable(booleanSerializer), // sonstiges
                BuiltinSerializersKt.getNullable(booleanSerializer), // sturmversicherung
                BuiltinSerializersKt.getNullable(booleanSerializer)  // vorsteuer
            };
        }
    }
}
