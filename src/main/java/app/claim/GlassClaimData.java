/*
 * Holds the data of a glass damage claim: the reporter, policyholder, narrative, payment details,
 * a list of damages and the damage location, with equality, hashing and toString over all six. The
 * nested Serializer writes it through kotlinx.serialization as a structure of six elements, using
 * serial names that differ from the Java field names and delegating each element to that type's
 * own serializer. Reading it back is not supported: deserialize always throws.
 */
package app.claim;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class GlassClaimData {
    public final ClaimIssuer reporter;
    public final Insurant policyholder;
    public final DamageOrigin narrative;
    public final BankingDetails payment;
    public final List<GlassDamage> damages;
    public final GlassDamageLocation location;

    public GlassClaimData(ClaimIssuer reporter, Insurant policyholder, DamageOrigin narrative, BankingDetails payment, List<GlassDamage> damages, GlassDamageLocation location) {
        this.reporter = reporter;
        this.policyholder = policyholder;
        this.narrative = narrative;
        this.payment = payment;
        this.damages = damages;
        this.location = location;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GlassClaimData)) {
            return false;
        }
        GlassClaimData claimData = (GlassClaimData)other;
        if (!Intrinsics.areEqual(this.reporter, claimData.reporter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyholder, claimData.policyholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.narrative, claimData.narrative)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payment, claimData.payment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.damages, claimData.damages)) {
            return false;
        }
        return Intrinsics.areEqual(this.location, claimData.location);
    }

    @Override
    public final int hashCode() {
        // The hash dereferences every field, so all six must be non-null, as the serializer also
        // expects.
        int reporterHash = this.reporter.hashCode();
        int policyholderHash = this.policyholder.hashCode();
        int narrativeHash = this.narrative.hashCode();
        int paymentHash = this.payment.hashCode();
        return ((((reporterHash * 31 + policyholderHash) * 31 + narrativeHash) * 31 + paymentHash) * 31 + this.damages.hashCode()) * 31 + this.location.hashCode();
    }

    @Override
    public final String toString() {
        // toString shows the serial names, not the Java field names, so logs match the encoded
        // output.
        return "GlassClaimData(schadenmelder=" + this.reporter + ", versicherungsnehmer=" + this.policyholder + ", schadenhergang=" + this.narrative + ", zahlung=" + this.payment + ", schaeden=" + this.damages + ", glasschadenort=" + this.location + ')';
    }

    /**
     * One shared INSTANCE holds the descriptor. serialize, getDescriptor and childSerializers all
     * describe the same six elements in the same order.
     */
    public static final class Serializer
    implements GeneratedSerializer<Object> {
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer;
            INSTANCE = serializer = new Serializer();
            // Element names are added in index order 0 to 5, matching the indices used in
            // serialize. The false flag marks each element as not optional, so every element is
            // always encoded.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("app.GlassClaimData", serializer, 6);
            pluginGeneratedSerialDescriptor.addElement("schadenmelder", false);
            pluginGeneratedSerialDescriptor.addElement("versicherungsnehmer", false);
            pluginGeneratedSerialDescriptor.addElement("schadenhergang", false);
            pluginGeneratedSerialDescriptor.addElement("zahlung", false);
            pluginGeneratedSerialDescriptor.addElement("schaeden", false);
            pluginGeneratedSerialDescriptor.addElement("glasschadenort", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            GlassClaimData claimData = (GlassClaimData)value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(claimData, "value");
            PluginGeneratedSerialDescriptor serialDescriptor = Serializer.descriptor;
            // Elements must be written between beginStructure and endStructure, using the indices
            // registered in the descriptor. Swapping an index would write a value under another
            // element's name.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            output.encodeSerializableElement(serialDescriptor, 0, ClaimIssuer.Serializer.INSTANCE, claimData.reporter);
            output.encodeSerializableElement(serialDescriptor, 1, Insurant.InsurantSerializer.INSTANCE, claimData.policyholder);
            output.encodeSerializableElement(serialDescriptor, 2, DamageOrigin.Serializer.INSTANCE, claimData.narrative);
            output.encodeSerializableElement(serialDescriptor, 3, BankingDetails.Serializer.INSTANCE, claimData.payment);
            // Each call wraps the damage serializer in a new ArrayListSerializer to encode the
            // list element by element.
            output.encodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(GlassDamage.GlassDamageSerializer.INSTANCE), claimData.damages);
            output.encodeSerializableElement(serialDescriptor, 5, GlassDamageLocation.GlassDamageLocationSerializer.INSTANCE, claimData.location);
            output.endStructure(serialDescriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Lists the element serializers in descriptor order; entry i must match element i.
            KSerializer[] serializers = new KSerializer[]{ClaimIssuer.Serializer.INSTANCE, Insurant.InsurantSerializer.INSTANCE, DamageOrigin.Serializer.INSTANCE, BankingDetails.Serializer.INSTANCE, new ArrayListSerializer<>(GlassDamage.GlassDamageSerializer.INSTANCE), GlassDamageLocation.GlassDamageLocationSerializer.INSTANCE};
            return serializers;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) { throw new UnsupportedOperationException("app.GlassClaimData is only serialized"); }
    }

}
