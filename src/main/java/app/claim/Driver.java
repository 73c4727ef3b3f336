/*
 * Holds a claim's driver details as four nullable values and writes them through
 * kotlinx.serialization under the serial names fahrer, geburtsDatum, fuehrerschein and alkohol.
 * The nested Serializer shares one descriptor built in its static block, and serialize,
 * childSerializers and that descriptor must keep the same element order, 0 to 3. The type can only
 * be written: deserialize always throws. equals, hashCode and toString compare and print all four
 * fields, nulls included.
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

public final class Driver {
    public final Boolean alcohol;
    public final String birthDate;
    public final String driverName;
    public final Boolean driverLicense;

    public Driver(final String driverName,
                  final String birthDate,
                  final Boolean driverLicense,
                  final Boolean alcohol) {
        this.driverName = driverName;
        this.birthDate = birthDate;
        this.driverLicense = driverLicense;
        this.alcohol = alcohol;
    }

    @Override
    public final String toString() {
        // Prints the serial names rather than the Java field names, for example
        // Driver(fahrer=null, geburtsDatum=null, fuehrerschein=null, alkohol=null) for an all-null
        // driver.
        return new StringBuilder().append("Driver(fahrer=").append(driverName).append(", geburtsDatum=")
                .append(birthDate).append(", fuehrerschein=").append(driverLicense).append(", alkohol=")
                .append(alcohol).append(')').toString();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Driver)) {
            return false;
        }
        final Driver other = (Driver) o;
        // Each field is compared with areEqual, so two nulls count as equal and a null never
        // equals a set value.
        if (!Intrinsics.areEqual(driverName, other.driverName)) {
            return false;
        }
        if (!Intrinsics.areEqual(birthDate, other.birthDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(driverLicense, other.driverLicense)) {
            return false;
        }
        if (!Intrinsics.areEqual(alcohol, other.alcohol)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with a factor of 31, and null fields contribute 0. An all-null driver
        // hashes to 0; setting only alcohol to true gives 0 + 1231 = 1231.
        final int hash1 = (driverName == null ? 0 : driverName.hashCode()) * 31;
        final int hash2 = (hash1 + (birthDate == null ? 0 : birthDate.hashCode())) * 31;
        final int hash3 = (hash2 + (driverLicense == null ? 0 : driverLicense.hashCode())) * 31;
        return hash3 + (alcohol != null ? alcohol.hashCode() : 0);
    }

    public static final class Serializer implements GeneratedSerializer<Object> {
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final void serialize(final Encoder encoder, final Object value) {
            final Driver driver = (Driver) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(driver, "value");
            final PluginGeneratedSerialDescriptor desc = Serializer.descriptor;
            final CompositeEncoder output = encoder.beginStructure(desc);
            // Every element goes through the nullable path, so a null field is handed to the
            // encoder as null rather than skipped here.
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, driver.driverName);
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, driver.birthDate);
            output.encodeNullableSerializableElement(desc, 2, BooleanSerializer.INSTANCE, driver.driverLicense);
            output.encodeNullableSerializableElement(desc, 3, BooleanSerializer.INSTANCE, driver.alcohol);
            output.endStructure(desc);
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Each child serializer is wrapped by getNullable. The order matches the indices used in
            // serialize.
            return new KSerializer[]{ BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE) };
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            final PluginGeneratedSerialDescriptor desc;
            (desc = new PluginGeneratedSerialDescriptor("app.Driver", INSTANCE, 4)).addElement("fahrer", false);
            desc.addElement("geburtsDatum", false);
            desc.addElement("fuehrerschein", false);
            desc.addElement("alkohol", false);
            descriptor = desc;
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            // Reading a Driver back is not supported; any decode attempt ends here.
            throw new UnsupportedOperationException("app.Driver is only serialized");
        }
    }
}
