package app.claim;

import app.common.CommonCalls;
import builders.TextBuilder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable claimant record in which no field is required. equals, hashCode and toString all cover
 * the same eight fields.
 */
public final class Claimant {
    public final String firstName;
    public final String lastName;
    public final Communication contact;
    public final Address address;
    public final Boolean vatDeductible;
    public final Boolean relative;
    public final Boolean householdShared;
    public final Boolean employment;

    public Claimant(String firstName, String lastName, Communication contact, Address address, Boolean vatDeductible,
            Boolean relative, Boolean householdShared, Boolean employment) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.contact = contact;
        this.address = address;
        this.vatDeductible = vatDeductible;
        this.relative = relative;
        this.householdShared = householdShared;
        this.employment = employment;
    }

    /**
     * Equal only to another Claimant whose eight fields all match, checked in declaration order.
     * The check returns false at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof Claimant)) {
                return false;
            }
            Claimant claimant = (Claimant) obj;
            if (Intrinsics.areEqual(this.firstName, claimant.firstName)) {
                if (Intrinsics.areEqual(this.lastName, claimant.lastName)) {
                    if (Intrinsics.areEqual(this.contact, claimant.contact)) {
                        if (Intrinsics.areEqual(this.address, claimant.address)) {
                            if (Intrinsics.areEqual(this.vatDeductible, claimant.vatDeductible)) {
                                return (Intrinsics.areEqual(this.relative, claimant.relative) && Intrinsics.areEqual(this.householdShared, claimant.householdShared) && Intrinsics.areEqual(this.employment, claimant.employment));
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
     * Uses the same eight fields as equals, so equal claimants hash alike. It is a base-31
     * polynomial in declaration order with null counted as 0. With every field null the result is
     * 0. With only firstName = "a" (hash 97), it is 97 multiplied by 31 seven times, wrapping in
     * int.
     */
    @Override
    public final int hashCode() {
        int i;
        int hashCode = this.firstName == null ? 0 : this.firstName.hashCode();
        int hashCode2 = this.lastName == null ? 0 : this.lastName.hashCode();
        int hashCode3 = this.contact == null ? 0 : this.contact.hashCode();
        int hashCode4 = this.address == null ? 0 : this.address.hashCode();
        int hashCode5 = this.vatDeductible == null ? 0 : this.vatDeductible.hashCode();
        int hashCode6 = this.relative == null ? 0 : this.relative.hashCode();
        int hashCode7 = this.householdShared == null ? 0 : this.householdShared.hashCode();
        Boolean bool = this.employment;
        if (bool != null) {
            i = bool.hashCode();
        } else {
            i = 0;
        }
        // employment is the last term and gets no further factor of 31.
        return i + (((((((((((((hashCode * 31) + hashCode2) * 31) + hashCode3) * 31) + hashCode4) * 31) + hashCode5) * 31) + hashCode6) * 31) + hashCode7) * 31);
    }

    /**
     * Labels are the serial element names, not the Java field names, so printed output lines up
     * with the encoded form.
     */
    @Override
    public final String toString() {
        StringBuilder b = TextBuilder.start("Claimant(vorname=");
        b.append(this.firstName);
        b.append(", nachname=");
        b.append(this.lastName);
        b.append(", kommunikationsverbindung=");
        b.append(this.contact);
        b.append(", adresse=");
        b.append(this.address);
        b.append(", vorsteuerAbzugsberechtigt=");
        b.append(this.vatDeductible);
        b.append(", verwandschaftsVerhaeltnis=");
        b.append(this.relative);
        b.append(", haeuslicheGemeinschaft=");
        b.append(this.householdShared);
        b.append(", lohnVerhaeltnis=");
        b.append(this.employment);
        b.append(')');
        return b.toString();
    }

    /**
     * Element indices 0 to 7 tie together the names registered in the descriptor, the writes in b
     * and the array returned by c. Adding or reordering a field means changing all three the same
     * way.
     */
    public static final class ClaimantSerializer implements x5.e_2 {
        public static final ClaimantSerializer INSTANCE = new ClaimantSerializer();
        public static final x5.i_2 descriptor;

        static {
            // The count 8 must equal the number of names registered below.
            x5.i_2 desc = new x5.i_2("app.Claimant", INSTANCE, 8);
            desc.g("vorname", false);
            desc.g("nachname", false);
            desc.g("kommunikationsverbindung", false);
            desc.g("adresse", false);
            desc.g("vorsteuerAbzugsberechtigt", false);
            desc.g("verwandschaftsVerhaeltnis", false);
            desc.g("haeuslicheGemeinschaft", false);
            desc.g("lohnVerhaeltnis", false);
            descriptor = desc;
        }

        @Override
        public final v5.b_2 a() {
            return descriptor;
        }

        @Override
        public final void b(w5.b_2 encoder, Object obj) {
            Claimant claimant = (Claimant) obj;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimant, "value");
            x5.i_2 desc = descriptor;
            w5.a_2 b = CommonCalls.beginOutput(encoder, desc, "output", desc, "serialDesc");
            b.i(desc, 0, x5.l.b, claimant.firstName);
            b.i(desc, 1, x5.l.b, claimant.lastName);
            b.i(desc, 2, Communication.CommunicationSerializer.INSTANCE, claimant.contact);
            b.i(desc, 3, Address.AddressSerializer.INSTANCE, claimant.address);
            // Elements 4 to 7 all share this one Boolean serializer.
            x5.d_2 booleanSerializer = x5.d_2.b;
            b.i(desc, 4, booleanSerializer, claimant.vatDeductible);
            b.i(desc, 5, booleanSerializer, claimant.relative);
            b.i(desc, 6, booleanSerializer, claimant.householdShared);
            b.i(desc, 7, booleanSerializer, claimant.employment);
            b.e(desc);
        }

        @Override
        public final u5.a_2<?>[] c() {
            x5.l stringSerializer = x5.l.b;
            x5.d_2 booleanSerializer = x5.d_2.b;
            return new u5.a_2[]{f5.c_2.f(stringSerializer), f5.c_2.f(stringSerializer), f5.c_2.f(Communication.CommunicationSerializer.INSTANCE), f5.c_2.f(Address.AddressSerializer.INSTANCE), f5.c_2.f(booleanSerializer), f5.c_2.f(booleanSerializer), f5.c_2.f(booleanSerializer), f5.c_2.f(booleanSerializer)};
        }

        @Override
        public final void d() {
        }
    }
}
