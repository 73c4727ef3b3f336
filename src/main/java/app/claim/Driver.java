package app.claim;

import kotlin.jvm.internal.Intrinsics;

import support.SerializationSupport;

/**
 * Driver details for a claim. Every field may be null.
 */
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
        // The labels are the German element names used by the serializer, not the Java field
        // names.
        return new StringBuilder().append("Driver(fahrer=").append((Object) driverName).append(", geburtsDatum=")
                .append((Object) birthDate).append(", fuehrerschein=").append(driverLicense).append(", alkohol=")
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
        final int hash1 = (driverName == null ? 0 : driverName.hashCode()) * 31;
        final int hash2 = (hash1 + (birthDate == null ? 0 : birthDate.hashCode())) * 31;
        final int hash3 = (hash2 + (driverLicense == null ? 0 : driverLicense.hashCode())) * 31;
        return hash3 + (alcohol != null ? alcohol.hashCode() : 0);
    }

    public static final class Serializer implements x5.e_2 {
        public static final Serializer INSTANCE = new Serializer();
        public static final x5.i_2 descriptor;

        @Override
        public final void b(final w5.b_2 encoder, final Object value) {
            final Driver driver = (Driver) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(driver, "value");
            final x5.i_2 desc = Serializer.descriptor;
            final w5.a_2 beginStructure = SerializationSupport.beginStructure(encoder, desc, "output", desc, "serialDesc");
            beginStructure.i(desc, 0, x5.l.b, (Object) driver.driverName);
            beginStructure.i(desc, 1, x5.l.b, (Object) driver.birthDate);
            beginStructure.i(desc, 2, x5.d_2.b, (Object) driver.driverLicense);
            beginStructure.i(desc, 3, x5.d_2.b, (Object) driver.alcohol);
            beginStructure.e(desc);
        }

        @Override
        public final u5.a_2<?>[] c() {
            // Each child serializer is wrapped by f5.c_2.f. The order matches the indices used in
            // b.
            return new u5.a_2[]{ f5.c_2.f(x5.l.b), f5.c_2.f(x5.l.b), f5.c_2.f(x5.d_2.b), f5.c_2.f(x5.d_2.b) };
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }

        static {
            final x5.i_2 descriptor2;
            (descriptor2 = new x5.i_2("app.Driver", INSTANCE, 4)).g("fahrer", false);
            descriptor2.g("geburtsDatum", false);
            descriptor2.g("fuehrerschein", false);
            descriptor2.g("alkohol", false);
            descriptor = descriptor2;
        }

        @Override
        public final void d() {}
    }
}
