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
 * dereferences it without a null check, and the serializer writes it with f instead of through a
 * wrapped serializer. Every other field may be null.
 */
public final class DamageOrigin {
    public final String tag;
    public final String time;
    public final String postalCode;
    public final String place;
    public final String course;
    public final String damageType;
    public final String viewingAt;
    public final String damagePhone;
    public final Boolean priorDamage;
    public final Boolean policeInvolved;
    public final String policeStation;
    public final String logNumber;
    public final String bodyPart;
    public final Boolean alcohol;
    public final Boolean bloodTest;
    public final String bloodTestResult;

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

    /**
     * Compares all sixteen fields in declaration order, including tag, and returns false at the
     * first difference.
     */
    @Override
    public final boolean equals(Object obj) {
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

    /**
     * Accumulates the fields in declaration order with multiplier 31 and null counted as 0, so
     * equal origins hash alike. Unlike the other fields, tag is not null-checked. A DamageOrigin
     * built with a null tag throws NullPointerException here, for example as soon as it is put
     * into a HashSet or used as a HashMap key.
     */
    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.tag.hashCode() * 31;
        String str = this.time;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.postalCode;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.place;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.course;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.damageType;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.viewingAt;
        int hashCode7 = (hashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.damagePhone;
        int hashCode8 = (hashCode7 + (str7 == null ? 0 : str7.hashCode())) * 31;
        Boolean bool = this.priorDamage;
        int hashCode9 = (hashCode8 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.policeInvolved;
        int hashCode10 = (hashCode9 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str8 = this.policeStation;
        int hashCode11 = (hashCode10 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.logNumber;
        int hashCode12 = (hashCode11 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.bodyPart;
        int hashCode13 = (hashCode12 + (str10 == null ? 0 : str10.hashCode())) * 31;
        Boolean bool3 = this.alcohol;
        int hashCode14 = (hashCode13 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        Boolean bool4 = this.bloodTest;
        int hashCode15 = (hashCode14 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        String str11 = this.bloodTestResult;
        if (str11 != null) {
            i = str11.hashCode();
        } else {
            i = 0;
        }
        // The last field is added without a further factor of 31. With only tag = "a" set (hash
        // 97), the result is 97 multiplied by 31 fifteen times, wrapping in int.
        return hashCode15 + i;
    }

    /**
     * Labels are the serial element names, in the same order as the descriptor.
     */
    @Override
    public final String toString() {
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
        public static final DamageOriginSerializer INSTANCE = new DamageOriginSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 16 must match the number of names registered below.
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
            DamageOrigin damageOrigin = (DamageOrigin) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(damageOrigin, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeEncoder b = encoder.beginStructure(desc);
            // Element 0 is written with f directly, while every other element goes through i with
            // a serializer. c reflects this split too: only its first entry is left unwrapped.
            b.encodeStringElement(desc, 0, damageOrigin.tag);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            b.encodeNullableSerializableElement(desc, 1, stringSerializer, damageOrigin.time);
            b.encodeNullableSerializableElement(desc, 2, stringSerializer, damageOrigin.postalCode);
            b.encodeNullableSerializableElement(desc, 3, stringSerializer, damageOrigin.place);
            b.encodeNullableSerializableElement(desc, 4, stringSerializer, damageOrigin.course);
            b.encodeNullableSerializableElement(desc, 5, stringSerializer, damageOrigin.damageType);
            b.encodeNullableSerializableElement(desc, 6, stringSerializer, damageOrigin.viewingAt);
            b.encodeNullableSerializableElement(desc, 7, stringSerializer, damageOrigin.damagePhone);
            // Strings and Booleans interleave: indices 8, 9, 13 and 14 are Boolean and the rest
            // are strings. Choose the serializer by index, not by position within a run.
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            b.encodeNullableSerializableElement(desc, 8, booleanSerializer, damageOrigin.priorDamage);
            b.encodeNullableSerializableElement(desc, 9, booleanSerializer, damageOrigin.policeInvolved);
            b.encodeNullableSerializableElement(desc, 10, stringSerializer, damageOrigin.policeStation);
            b.encodeNullableSerializableElement(desc, 11, stringSerializer, damageOrigin.logNumber);
            b.encodeNullableSerializableElement(desc, 12, stringSerializer, damageOrigin.bodyPart);
            b.encodeNullableSerializableElement(desc, 13, booleanSerializer, damageOrigin.alcohol);
            b.encodeNullableSerializableElement(desc, 14, booleanSerializer, damageOrigin.bloodTest);
            b.encodeNullableSerializableElement(desc, 15, stringSerializer, damageOrigin.bloodTestResult);
            b.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            // Index 0 is the bare string serializer. Indices 1 to 15 are wrapped with getNullable,
            // matching the encodeStringElement/encodeNullableSerializableElement split in serialize.
            return new KSerializer[]{stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(booleanSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            throw new UnsupportedOperationException("app.DamageOrigin is only serialized");
        }
    }

    /** The serializer under the name DamageOrigin.Serializer, which GlassClaimData uses. */
    public static final class Serializer {
        public static final DamageOriginSerializer INSTANCE = DamageOriginSerializer.INSTANCE;
    }
}
