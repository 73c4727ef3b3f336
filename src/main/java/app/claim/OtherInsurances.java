package app.claim;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value type for answers about other insurances. Every field may be null.
 */
public final class OtherInsurances
{
    public final Boolean weitereUnfallversicherungen;
    
    public final String gesellschaft;
    
    public final String aktenzeichen2;
    
    public final Boolean krankenversicherer;

    public String toString() {
        return "OtherInsurances(weitereUnfallversicherungen=" + this.weitereUnfallversicherungen + ", gesellschaft=" + this.gesellschaft + ", aktenzeichen2=" + this.aktenzeichen2 + ", krankenversicherer=" + this.krankenversicherer + ')';
    }

    public OtherInsurances(final Boolean weitereUnfallversicherungen, final String gesellschaft, final String aktenzeichen2, final Boolean krankenversicherer) {
        this.weitereUnfallversicherungen = weitereUnfallversicherungen;
        this.gesellschaft = gesellschaft;
        this.aktenzeichen2 = aktenzeichen2;
        this.krankenversicherer = krankenversicherer;
    }

    /**
     * Compares all four fields null-safely, in the same fields that hashCode uses.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OtherInsurances)) {
            return false;
        }
        final OtherInsurances otherInsurances = (OtherInsurances)o;
        if (!Intrinsics.areEqual(this.weitereUnfallversicherungen, otherInsurances.weitereUnfallversicherungen)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gesellschaft, otherInsurances.gesellschaft)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.aktenzeichen2, otherInsurances.aktenzeichen2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.krankenversicherer, otherInsurances.krankenversicherer)) {
            return false;
        }
        return true;
    }

    /**
     * A null field counts as 0, and the fields are folded with 31 in declaration order. For
     * example, only weitereUnfallversicherungen = FALSE gives 1237 * 31^3 = 36851467, and all null
     * gives 0.
     */
    public int hashCode() {
        final Boolean weitereUnfallversicherungen = this.weitereUnfallversicherungen;
        int hashCode = 0;
        int hashCode2;
        if (weitereUnfallversicherungen == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = weitereUnfallversicherungen.hashCode();
        }
        final String gesellschaft = this.gesellschaft;
        int hashCode3;
        if (gesellschaft == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = gesellschaft.hashCode();
        }
        final String aktenzeichen2 = this.aktenzeichen2;
        int hashCode4;
        if (aktenzeichen2 == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = aktenzeichen2.hashCode();
        }
        final Boolean krankenversicherer = this.krankenversicherer;
        if (krankenversicherer != null) {
            hashCode = krankenversicherer.hashCode();
        }
        return (((hashCode2 * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode);
    }

    /**
     * All four elements are marked as not optional, so each key is expected when decoding even
     * though its value may be null.
     */
    public static final class OtherInsurancesSerializer implements x5.e_2
    {
        public static final OtherInsurancesSerializer INSTANCE = new OtherInsurancesSerializer();
        public static final x5.i_2 descriptor;

    static {
        final x5.i_2 serialDescriptor = new x5.i_2("app.OtherInsurances", INSTANCE, 4);
        serialDescriptor.g("weitereUnfallversicherungen", false);
        serialDescriptor.g("gesellschaft", false);
        serialDescriptor.g("aktenzeichen2", false);
        serialDescriptor.g("krankenversicherer", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void b(w5.b_2 encoder, final Object o) {
        final OtherInsurances otherInsurances = (OtherInsurances)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(otherInsurances, "value");
        final x5.i_2 descriptor = OtherInsurancesSerializer.descriptor;
        final w5.a_2 output = p.b_2.b(encoder, descriptor, "output", descriptor, "serialDesc");
        x5.d_2 booleanSerializer = x5.d_2.b;
        // Each field goes through the same i call as a possibly null value, in descriptor order 0
        // to 3.
        output.i(descriptor, 0, booleanSerializer, otherInsurances.weitereUnfallversicherungen);
        x5.l stringSerializer = x5.l.b;
        output.i(descriptor, 1, stringSerializer, otherInsurances.gesellschaft);
        output.i(descriptor, 2, stringSerializer, otherInsurances.aktenzeichen2);
        output.i(descriptor, 3, booleanSerializer, otherInsurances.krankenversicherer);
        output.e(descriptor);
    }

    @Override
    public u5.a_2<?>[] c() {
        final u5.a_2[] array = new u5.a_2[4];
        final x5.d_2 booleanSerializer = x5.d_2.b;
        // Each child serializer is passed through f5.c_2.f. The order must match the descriptor
        // indices.
        array[0] = f5.c_2.f(booleanSerializer);
        final x5.l stringSerializer = x5.l.b;
        array[1] = f5.c_2.f(stringSerializer);
        array[2] = f5.c_2.f(stringSerializer);
        array[3] = f5.c_2.f(booleanSerializer);
        return array;
    }

    @Override
    public v5.b_2 a() {
        return OtherInsurancesSerializer.descriptor;
    }

    @Override
    public void d() {
    }
    }
}
