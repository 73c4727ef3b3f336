package app.claim;

import app.common.CommonCalls;
import builders.TextBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Doctor record. The field order address, contact, lastName, firstName is also the serial element
 * order and the hash order.
 */
public final class Doctor {
    public final Address address;
    public final Communication contact;
    public final String lastName;
    public final String firstName;

    /**
     * The second parameter is stored as contact.
     */
    public Doctor(Address address, Communication communication, String lastName, String firstName) {
        this.address = address;
        this.contact = communication;
        this.lastName = lastName;
        this.firstName = firstName;
    }

    /**
     * All four fields must match. The check returns false at the first one that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Doctor)) {
                return false;
            }
            Doctor doctor = (Doctor) obj;
            if (Intrinsics.areEqual(this.address, doctor.address)) {
                if (Intrinsics.areEqual(this.contact, doctor.contact)) {
                    return (Intrinsics.areEqual(this.lastName, doctor.lastName) && Intrinsics.areEqual(this.firstName, doctor.firstName));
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
     * Null counts as 0. The result is ((address*31 + contact)*31 + lastName)*31 + firstName, so
     * firstName gets no multiplier even though it is computed first.
     */
    @Override
    public final int hashCode() {
        int i;
        int i2;
        int hashCode = this.address == null ? 0 : this.address.hashCode();
        int hashCode2 = this.contact == null ? 0 : this.contact.hashCode();
        String str = this.firstName;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        String last = this.lastName;
        if (last != null) {
            i2 = last.hashCode();
        } else {
            i2 = 0;
        }
        return i + (((((hashCode * 31) + hashCode2) * 31) + i2) * 31);
    }

    @Override
    public final String toString() {
        // Labels are the serial names, in descriptor order.
        StringBuilder b = TextBuilder.start("Doctor(adresse=");
        b.append(this.address);
        b.append(", kommunikationsverbindung=");
        b.append(this.contact);
        b.append(", nachname=");
        b.append(this.lastName);
        b.append(", vorname=");
        b.append(this.firstName);
        b.append(')');
        return b.toString();
    }

    /**
     * Indices 0 to 3 must agree across the descriptor, the writes in b and the entries in c.
     */
    public static final class DoctorSerializer implements x5.e_2 {
        public static final DoctorSerializer INSTANCE = new DoctorSerializer();
        public static final x5.i_2 descriptor;

        static {
            x5.i_2 desc = new x5.i_2("app.Doctor", INSTANCE, 4);
            desc.g("adresse", false);
            desc.g("kommunikationsverbindung", false);
            desc.g("nachname", false);
            desc.g("vorname", false);
            descriptor = desc;
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }

        @Override
        public final void b(w5.b_2 encoder, Object obj) {
            Doctor doctor = (Doctor) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(doctor, "value");
            x5.i_2 desc = descriptor;
            w5.a_2 b = CommonCalls.beginOutput(encoder, desc, "output", desc, "serialDesc");
            b.i(desc, 0, Address.AddressSerializer.INSTANCE, doctor.address);
            b.i(desc, 1, Communication.CommunicationSerializer.INSTANCE, doctor.contact);
            x5.l stringSerializer = x5.l.b;
            b.i(desc, 2, stringSerializer, doctor.lastName);
            b.i(desc, 3, stringSerializer, doctor.firstName);
            b.e(desc);
        }

        @Override
        public final u5.a_2<?>[] c() {
            return new u5.a_2[]{f5.c_2.f(Address.AddressSerializer.INSTANCE), f5.c_2.f(Communication.CommunicationSerializer.INSTANCE), f5.c_2.f(x5.l.b), f5.c_2.f(x5.l.b)};
        }

        @Override
        public final void d() {
        }
    }
}
