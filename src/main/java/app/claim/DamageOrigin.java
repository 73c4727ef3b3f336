/*
 * Holds sixteen facts about a damage event as an immutable value: free-form strings plus nullable
 * Boolean flags. It provides field-by-field equality, hashing and a labelled string form.
 * DamageOriginSerializer writes an instance through kotlinx.serialization as sixteen indexed
 * elements whose serial names match the toString labels. The nested Serializer class only
 * re-exposes that same singleton under a second name. Reading back is not supported, because
 * deserialize throws for every input.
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

/**
 * Record of how a damage came about. tag is the one field treated as always present: hashCode
 * dereferences it without a null check, and the serializer writes it with encodeStringElement instead
 * of through a wrapped serializer. Every other field may be null.
 */
public final class DamageOrigin {
    /**
     * Callers must supply a non-null tag. The constructor does not check it, yet hashCode calls
     * tag.hashCode() directly and throws NullPointerException on null.
     */
    public final String tag;
    /**
     * time, postalCode and the other text fields are kept as plain strings, and nothing here
     * parses or validates their content.
     */
    public final String time;
    public final String postalCode;
    public final String place;
    public final String course;
    public final String damageType;
    public final String viewingAt;
    public final String damagePhone;
    /**
     * The Boolean flags are tri-state. Null, false and true are all distinct to equals, and
     * hashCode maps them to 0, 1237 and 1231.
     */
    public final Boolean priorDamage;
    public final Boolean policeInvolved;
    public final String policeStation;
    public final String logNumber;
    public final String bodyPart;
    public final Boolean alcohol;
    public final Boolean bloodTest;
    public final String bloodTestResult;

    /**
     * Arguments are stored exactly as passed, in the same order as descriptor indices 0 to 15.
     */
    public DamageOrigin(String tag, String time, String postalCode, String place, String course, String damageType,
            String viewingAt, String damagePhone, Boolean priorDamage,
            Boolean policeInvolved, String policeStation, String logNumber, String bodyPart, Boolean alcohol,
            Boolean bloodTest, String bloodTestResult) {
        this.tag = tag;
        this.time = time;
        this.postalCode = postalCode;
        this.place = place;
        this.course = course;
        this.damageType = damageType;
        this.viewingAt = viewingAt;
        this.damagePhone = damagePhone;
        this.priorDamage = priorDamage;
        this.policeInvolved = policeInvolved;
        this.policeStation = policeStation;
        this.logNumber = logNumber;
        this.bodyPart = bodyPart;
        this.alcohol = alcohol;
        this.bloodTest = bloodTest;
        this.bloodTestResult = bloodTestResult;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once. Otherwise the sixteen fields are compared in declaration
        // order with the null-safe Intrinsics.areEqual, and the first difference returns false.
        if (this != obj) {
            if (!(obj instanceof DamageOrigin)) {
                return false;
            }
            DamageOrigin damageOrigin = (DamageOrigin) obj;
            if (Intrinsics.areEqual(this.tag, damageOrigin.tag)) {
                if (Intrinsics.areEqual(this.time, damageOrigin.time)) {
                    if (Intrinsics.areEqual(this.postalCode, damageOrigin.postalCode)) {
                        if (Intrinsics.areEqual(this.place, damageOrigin.place)) {
                            if (Intrinsics.areEqual(this.course, damageOrigin.course)) {
                                if (Intrinsics.areEqual(this.damageType, damageOrigin.damageType)) {
                                    if (Intrinsics.areEqual(this.viewingAt, damageOrigin.viewingAt)) {
                                        if (Intrinsics.areEqual(this.damagePhone, damageOrigin.damagePhone)) {
                                            if (Intrinsics.areEqual(this.priorDamage, damageOrigin.priorDamage)) {
                                                if (Intrinsics.areEqual(this.policeInvolved, damageOrigin.policeInvolved)) {
                                                    if (Intrinsics.areEqual(this.policeStation, damageOrigin.policeStation)) {
                                                        if (Intrinsics.areEqual(this.logNumber, damageOrigin.logNumber)) {
                                                            if (Intrinsics.areEqual(this.bodyPart, damageOrigin.bodyPart)) {
                                                                if (Intrinsics.areEqual(this.alcohol, damageOrigin.alcohol)) {
                                                                    if (Intrinsics.areEqual(this.bloodTest, damageOrigin.bloodTest)) {
                                                                        // Reached only when the fifteen earlier comparisons
                                                                        // all matched, so the result now rests on
                                                                        // bloodTestResult alone.
                                                                        return Intrinsics.areEqual(this.bloodTestResult, damageOrigin.bloodTestResult);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int bloodTestResultHash;
        // The running total is multiplied by 31 after each field is added. The result is therefore
        // the usual 31-polynomial over all sixteen fields in declaration order, with null fields
        // adding 0.
        int hashCode = this.tag.hashCode() * 31;
        String time = this.time;
        // Example: tag "a" (hash 97) and time "b" (hash 98), with everything else null, give (97 *
        // 31 + 98) * 31^14 once the remaining thirteen multiplications run, wrapped to int.
        int hashCode2 = (hashCode + (time == null ? 0 : time.hashCode())) * 31;
        String postalCode = this.postalCode;
        int hashCode3 = (hashCode2 + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String place = this.place;
        int hashCode4 = (hashCode3 + (place == null ? 0 : place.hashCode())) * 31;
        String course = this.course;
        int hashCode5 = (hashCode4 + (course == null ? 0 : course.hashCode())) * 31;
        String damageType = this.damageType;
        int hashCode6 = (hashCode5 + (damageType == null ? 0 : damageType.hashCode())) * 31;
        String viewingAt = this.viewingAt;
        int hashCode7 = (hashCode6 + (viewingAt == null ? 0 : viewingAt.hashCode())) * 31;
        String damagePhone = this.damagePhone;
        int hashCode8 = (hashCode7 + (damagePhone == null ? 0 : damagePhone.hashCode())) * 31;
        Boolean priorDamage = this.priorDamage;
        int hashCode9 = (hashCode8 + (priorDamage == null ? 0 : priorDamage.hashCode())) * 31;
        Boolean policeInvolved = this.policeInvolved;
        int hashCode10 = (hashCode9 + (policeInvolved == null ? 0 : policeInvolved.hashCode())) * 31;
        String policeStation = this.policeStation;
        int hashCode11 = (hashCode10 + (policeStation == null ? 0 : policeStation.hashCode())) * 31;
        String logNumber = this.logNumber;
        int hashCode12 = (hashCode11 + (logNumber == null ? 0 : logNumber.hashCode())) * 31;
        String bodyPart = this.bodyPart;
        int hashCode13 = (hashCode12 + (bodyPart == null ? 0 : bodyPart.hashCode())) * 31;
        Boolean alcohol = this.alcohol;
        int hashCode14 = (hashCode13 + (alcohol == null ? 0 : alcohol.hashCode())) * 31;
        Boolean bloodTest = this.bloodTest;
        int hashCode15 = (hashCode14 + (bloodTest == null ? 0 : bloodTest.hashCode())) * 31;
        String bloodTestResult = this.bloodTestResult;
        // The last field is added without a trailing multiply, which is why it is handled apart
        // from the chain above.
        if (bloodTestResult != null) {
            bloodTestResultHash = bloodTestResult.hashCode();
        } else {
            bloodTestResultHash = 0;
        }
        return hashCode15 + bloodTestResultHash;
    }

    @Override
    public final String toString() {
        // Labels are the descriptor's serial names rather than the Java field names, so the string
        // form and the descriptor element names read the same.
        StringBuilder b = new StringBuilder("DamageOrigin(tag=");
        b.append(this.tag);
        b.append(", zeit=");
        b.append(this.time);
        b.append(", plz=");
        b.append(this.postalCode);
        b.append(", ort=");
        b.append(this.place);
        b.append(", hergang=");
        b.append(this.course);
        b.append(", schadenart=");
        b.append(this.damageType);
        b.append(", zuBesichtigenBei=");
        b.append(this.viewingAt);
        b.append(", schadenTelefon=");
        b.append(this.damagePhone);
        b.append(", vorschaden=");
        b.append(this.priorDamage);
        b.append(", polizei=");
        b.append(this.policeInvolved);
        b.append(", dienststelle=");
        b.append(this.policeStation);
        b.append(", tagebuchNummer=");
        b.append(this.logNumber);
        b.append(", koerperteil=");
        b.append(this.bodyPart);
        b.append(", alkohol=");
        b.append(this.alcohol);
        b.append(", blutprobe=");
        b.append(this.bloodTest);
        b.append(", ergebnisBlutprobe=");
        b.append(this.bloodTestResult);
        b.append(')');
        return b.toString();
    }

    /**
     * Indices 0 to 15 link the descriptor names, the writes in serialize and the entries in childSerializers. Keep all
     * three in the same order whenever a field is added, removed or moved.
     */
    public static final class DamageOriginSerializer implements GeneratedSerializer<Object> {
        /**
         * Declared ahead of the static block so the descriptor built there receives a non-null
         * INSTANCE, since static initializers run in text order.
         */
        public static final DamageOriginSerializer INSTANCE = new DamageOriginSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // 16 is the element count and must match the sixteen addElement calls below. Each
            // false marks an element as not optional.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("app.DamageOrigin", INSTANCE, 16);
            desc.addElement("tag", false);
            desc.addElement("zeit", false);
            desc.addElement("plz", false);
            desc.addElement("ort", false);
            desc.addElement("hergang", false);
            desc.addElement("schadenart", false);
            desc.addElement("zuBesichtigenBei", false);
            desc.addElement("schadenTelefon", false);
            desc.addElement("vorschaden", false);
            desc.addElement("polizei", false);
            desc.addElement("dienststelle", false);
            desc.addElement("tagebuchNummer", false);
            desc.addElement("koerperteil", false);
            desc.addElement("alkohol", false);
            desc.addElement("blutprobe", false);
            desc.addElement("ergebnisBlutprobe", false);
            descriptor = desc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // The cast precedes the null checks, so a wrong type fails with ClassCastException and
            // a null value fails in checkNotNullParameter.
            DamageOrigin damageOrigin = (DamageOrigin) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(damageOrigin, "value");
            // desc is the shared static descriptor. Passing it to every element call ties each
            // index to the name registered for it above.
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Element 0 is written with encodeStringElement directly, while every other element goes
            // through encodeNullableSerializableElement with a serializer. childSerializers reflects
            // this split too: only its first entry is left unwrapped.
            output.encodeStringElement(desc, 0, damageOrigin.tag);
            // String and Boolean serializers are interleaved by index, with Booleans at 8, 9, 13
            // and 14. Moving a field means moving its serializer choice along with it, both here
            // and in childSerializers.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // From index 1 on, a null field is handed to the encoder as a null instead of failing,
            // and the format decides how it is written.
            output.encodeNullableSerializableElement(desc, 1, stringSerializer, damageOrigin.time);
            output.encodeNullableSerializableElement(desc, 2, stringSerializer, damageOrigin.postalCode);
            output.encodeNullableSerializableElement(desc, 3, stringSerializer, damageOrigin.place);
            output.encodeNullableSerializableElement(desc, 4, stringSerializer, damageOrigin.course);
            output.encodeNullableSerializableElement(desc, 5, stringSerializer, damageOrigin.damageType);
            output.encodeNullableSerializableElement(desc, 6, stringSerializer, damageOrigin.viewingAt);
            output.encodeNullableSerializableElement(desc, 7, stringSerializer, damageOrigin.damagePhone);
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            output.encodeNullableSerializableElement(desc, 8, booleanSerializer, damageOrigin.priorDamage);
            output.encodeNullableSerializableElement(desc, 9, booleanSerializer, damageOrigin.policeInvolved);
            output.encodeNullableSerializableElement(desc, 10, stringSerializer, damageOrigin.policeStation);
            output.encodeNullableSerializableElement(desc, 11, stringSerializer, damageOrigin.logNumber);
            output.encodeNullableSerializableElement(desc, 12, stringSerializer, damageOrigin.bodyPart);
            output.encodeNullableSerializableElement(desc, 13, booleanSerializer, damageOrigin.alcohol);
            output.encodeNullableSerializableElement(desc, 14, booleanSerializer, damageOrigin.bloodTest);
            output.encodeNullableSerializableElement(desc, 15, stringSerializer, damageOrigin.bloodTestResult);
            // Must follow the last element write; it closes the structure opened by beginStructure
            // with the same descriptor.
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The returned array holds sixteen entries, one per descriptor index, and each entry's
            // nullability has to agree with how serialize writes that index.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Index 0 is the bare string serializer. Indices 1 to 15 are wrapped with getNullable,
            // matching the encodeStringElement/encodeNullableSerializableElement split in serialize.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Always throws, so this serializer cannot read a DamageOrigin back.
            throw new UnsupportedOperationException("app.DamageOrigin is only serialized");
        }
    }

    /** The serializer under the name DamageOrigin.Serializer, which GlassClaimData uses. */
    public static final class Serializer {
        /**
         * Holds the very same object as DamageOriginSerializer.INSTANCE. First access loads
         * DamageOriginSerializer and so builds its descriptor.
         */
        public static final DamageOriginSerializer INSTANCE = DamageOriginSerializer.INSTANCE;
    }
}
