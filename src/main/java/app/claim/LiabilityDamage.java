/*
 * Value class for the liability section of a claim, together with a kotlinx.serialization
 * serializer that only encodes. values() lists the nineteen fields in a fixed order, and equals,
 * hashCode, toString and serialize all rely on it. ELEMENT_NAMES and serializerFor index that same
 * order, so adding or moving a field means changing all three together. The serializer writes
 * every field, null or not, as a nullable element under its name.
 */
package app.claim;

import java.util.Arrays;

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
 * The liability part of a liability claim: who caused the damage, what was damaged and whether
 * anyone was hurt. Every field may be null; the four flags are written as booleans, the rest as
 * strings.
 */
public final class LiabilityDamage {
    public final String risk;
    public final String operationType;
    public final String causedBy;
    public final String servicesBy;
    public final String childBirthDate;
    public final Boolean atSchool;
    public final String employee;
    public final String machine;
    public final String animal;
    public final String animalKeeper;
    public final String damagedObject;
    public final String inspectionAt;
    public final String phone;
    public final String price;
    public final String purchaseDate;
    public final Boolean borrowed;
    public final Boolean rented;
    public final Boolean injured;
    public final String injuryKind;

    public LiabilityDamage(String risk, String operationType, String causedBy, String servicesBy, String childBirthDate,
            Boolean atSchool, String employee, String machine, String animal, String animalKeeper, String damagedObject,
            String inspectionAt, String phone, String price, String purchaseDate, Boolean borrowed, Boolean rented,
            Boolean injured, String injuryKind) {
        this.risk = risk;
        this.operationType = operationType;
        this.causedBy = causedBy;
        this.servicesBy = servicesBy;
        this.childBirthDate = childBirthDate;
        this.atSchool = atSchool;
        this.employee = employee;
        this.machine = machine;
        this.animal = animal;
        this.animalKeeper = animalKeeper;
        this.damagedObject = damagedObject;
        this.inspectionAt = inspectionAt;
        this.phone = phone;
        this.price = price;
        this.purchaseDate = purchaseDate;
        this.borrowed = borrowed;
        this.rented = rented;
        this.injured = injured;
        this.injuryKind = injuryKind;
    }

    /** The field values in serial element order. */
    private Object[] values() {
        // This order must match ELEMENT_NAMES and the indices in serializerFor. Index 5 is
        // atSchool, and 15 to 17 are borrowed, rented and injured.
        return new Object[]{risk, operationType, causedBy, servicesBy, childBirthDate, atSchool, employee, machine,
                animal, animalKeeper, damagedObject, inspectionAt, phone, price, purchaseDate, borrowed, rented,
                injured, injuryKind};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Arrays.equals compares element by element with equals, so two instances with the same
        // values and the same nulls are equal.
        return other instanceof LiabilityDamage && Arrays.equals(values(), ((LiabilityDamage) other).values());
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode folds the nineteen element hashes with factor 31, with null counting as
        // 0, so it agrees with equals.
        return Arrays.hashCode(values());
    }

    @Override
    public final String toString() {
        // Labels are the serial element names.
        StringBuilder sb = new StringBuilder("LiabilityDamage(");
        Object[] values = values();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            // Relies on ELEMENT_NAMES being as long as values(). A shorter array throws
            // ArrayIndexOutOfBoundsException.
            sb.append(LiabilityDamageSerializer.ELEMENT_NAMES[i]).append('=').append(values[i]);
        }
        return sb.append(')').toString();
    }

    public static final class LiabilityDamageSerializer implements GeneratedSerializer<Object> {
        /** Serial element names; index i names the i-th entry of values(). */
        static final String[] ELEMENT_NAMES = {"risiko", "betriebsart", "verursacher", "leistungen", "kindGeburtsdatum",
                "schule", "mitarbeiter", "maschine", "tier", "haltungsrisiko", "beschaedigteSache", "zuBesichtigenBei",
                "telefon", "preis", "anschaffungsdatum", "geliehen", "gemietet", "verletzte", "artDerVerletzung"};

        /**
         * Static fields initialise in text order, so ELEMENT_NAMES and INSTANCE are ready when the
         * static block below builds the descriptor that names INSTANCE.
         */
        public static final LiabilityDamageSerializer INSTANCE = new LiabilityDamageSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("app.LiabilityDamage", INSTANCE, ELEMENT_NAMES.length);
            for (String name : ELEMENT_NAMES) {
                // Every element is added as not optional, so the descriptor lists all nineteen as
                // always present.
                serialDesc.addElement(name, false);
            }
            descriptor = serialDesc;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // deserialize always throws, so this serializer cannot read the class back from any
            // format.
            throw new UnsupportedOperationException("app.LiabilityDamage is only serialized");
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // An object of another type throws ClassCastException before the null checks run.
            LiabilityDamage value = (LiabilityDamage) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            // beginStructure and endStructure bracket the elements, so a JSON encoder, for
            // example, writes one object.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Object[] values = value.values();
            for (int i = 0; i < values.length; i++) {
                // Elements go out in index order, and null fields are passed on too; the encoder
                // decides how a null is written.
                output.encodeNullableSerializableElement(serialDesc, i, serializerFor(i), values[i]);
            }
            output.endStructure(serialDesc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            KSerializer<?>[] serializers = new KSerializer[ELEMENT_NAMES.length];
            for (int i = 0; i < serializers.length; i++) {
                // Each child serializer is wrapped as nullable, matching the nullable elements
                // written in serialize.
                serializers[i] = BuiltinSerializersKt.getNullable(serializerFor(i));
            }
            return serializers;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /** Elements 5 (schule), 15 to 17 (geliehen, gemietet, verletzte) are booleans, the rest strings. */
        private static KSerializer serializerFor(int index) {
            // Any index not listed, including one out of range, falls through to the string
            // serializer.
            switch (index) {
                case 5:
                case 15:
                case 16:
                case 17:
                    return BooleanSerializer.INSTANCE;
                default:
                    return StringSerializer.INSTANCE;
            }
        }
    }
}
