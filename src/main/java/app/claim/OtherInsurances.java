/*
 * Describes a claimant's other insurance cover with four nullable fields: two yes/no answers, a
 * company name and a second file reference. It gives value-based equals, hashCode and toString
 * over all four fields. Its generated serializer writes each field, including nulls, in a fixed
 * order. Reading it back is not supported.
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

public final class OtherInsurances
{
    /**
     * All four fields may be null, meaning the answer was not given; equals, hashCode and the
     * serializer all accept null.
     */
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
     * A null field counts as 0. For example, all nulls give 0. krankenversicherer = TRUE alone
     * gives Boolean.TRUE's hash, 1231. weitereUnfallversicherungen = TRUE alone gives 1231 × 31³ =
     * 36,672,721.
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

    public static final class OtherInsurancesSerializer implements GeneratedSerializer<Object>
    {
        /**
         * INSTANCE comes before the static block so the descriptor can be built with it.
         */
        public static final OtherInsurancesSerializer INSTANCE = new OtherInsurancesSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

    static {
        final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("app.OtherInsurances", INSTANCE, 4);
        // Every element is marked non-optional, so each key is written even when its value is
        // null.
        serialDescriptor.addElement("weitereUnfallversicherungen", false);
        serialDescriptor.addElement("gesellschaft", false);
        serialDescriptor.addElement("aktenzeichen2", false);
        serialDescriptor.addElement("krankenversicherer", false);
        descriptor = serialDescriptor;
    }

    @Override
    public void serialize(Encoder encoder, final Object o) {
        final OtherInsurances otherInsurances = (OtherInsurances)o;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(otherInsurances, "value");
        final PluginGeneratedSerialDescriptor descriptor = OtherInsurancesSerializer.descriptor;
        final CompositeEncoder output = encoder.beginStructure(descriptor);
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // The nullable encode calls let a null Boolean or String pass as an explicit null. The
        // indices 0 to 3 follow the descriptor order.
        output.encodeNullableSerializableElement(descriptor, 0, booleanSerializer, otherInsurances.weitereUnfallversicherungen);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        output.encodeNullableSerializableElement(descriptor, 1, stringSerializer, otherInsurances.gesellschaft);
        output.encodeNullableSerializableElement(descriptor, 2, stringSerializer, otherInsurances.aktenzeichen2);
        output.encodeNullableSerializableElement(descriptor, 3, booleanSerializer, otherInsurances.krankenversicherer);
        output.endStructure(descriptor);
    }

    @Override
    public KSerializer<?>[] childSerializers() {
        final KSerializer[] array = new KSerializer[4];
        final BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Each child serializer is passed through getNullable. The order must match the descriptor
        // indices.
        array[0] = BuiltinSerializersKt.getNullable(booleanSerializer);
        final StringSerializer stringSerializer = StringSerializer.INSTANCE;
        array[1] = BuiltinSerializersKt.getNullable(stringSerializer);
        array[2] = BuiltinSerializersKt.getNullable(stringSerializer);
        array[3] = BuiltinSerializersKt.getNullable(booleanSerializer);
        return array;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return OtherInsurancesSerializer.descriptor;
    }

    /**
     * Like the claim request, this type is serialize-only; decoding throws.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        throw new UnsupportedOperationException("app.OtherInsurances is only serialized");
    }
    }
}
