/*
 * Bundles the eight parts of a claim: reporter, policyholder, accident description, payment
 * details, driver, the policyholder's car, the claimant and the claimant's car. equals, hashCode
 * and toString all walk the fields in that declaration order. The nested serializer writes the
 * same eight parts as a structure named app.KFZHaftpflichtClaimData and delegates each part to
 * that type's own serializer. It refuses to decode.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class KfzLiabilityClaimData {

    public final ClaimIssuer reporter;
    public final Insurant policyholder;
    public final DamageOrigin accidentDescription;
    public final BankingDetails payment;
    public final Driver driver;
    /**
     * insuredVehicle and claimantVehicle are both Car, and one shared Car serializer encodes both.
     */
    public final Car insuredVehicle;
    public final Claimant claimant;
    public final Car claimantVehicle;

    /**
     * The constructor stores the references as given, with no null checks; hashCode later requires
     * all eight to be non-null.
     */
    public KfzLiabilityClaimData(ClaimIssuer reporter, Insurant policyholder, DamageOrigin accidentDescription, BankingDetails payment, Driver driver, Car insuredVehicle, Claimant claimant, Car claimantVehicle) {
        this.reporter = reporter;
        this.policyholder = policyholder;
        this.accidentDescription = accidentDescription;
        this.payment = payment;
        this.driver = driver;
        this.insuredVehicle = insuredVehicle;
        this.claimant = claimant;
        this.claimantVehicle = claimantVehicle;
    }

    /**
     * Compares field by field through the null-tolerant Intrinsics.areEqual and stops at the first
     * difference. Nested types supply their own equals; ClaimIssuer, for example, compares its
     * five fields.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof KfzLiabilityClaimData)) {
            return false;
        }
        KfzLiabilityClaimData other = (KfzLiabilityClaimData) o;
        if (!Intrinsics.areEqual(this.reporter, other.reporter)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.policyholder, other.policyholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accidentDescription, other.accidentDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.payment, other.payment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.driver, other.driver)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.insuredVehicle, other.insuredVehicle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimant, other.claimant)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.claimantVehicle, other.claimantVehicle)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the eight part hashes with a multiplier of 31, in declaration order, and wraps on int
     * overflow. Every part is dereferenced, so any null part throws NullPointerException here. Two
     * claims that differ only by swapping the two cars hash differently, because the Car terms sit
     * at the sixth and eighth positions.
     */
    @Override
    public final int hashCode() {
        int result = this.reporter.hashCode();
        int v1 = (result * 31) + this.policyholder.hashCode();
        int v2 = (v1 * 31) + this.accidentDescription.hashCode();
        int v3 = (v2 * 31) + this.payment.hashCode();
        int v4 = (v3 * 31) + this.driver.hashCode();
        int v5 = (v4 * 31) + this.insuredVehicle.hashCode();
        result = (v5 * 31) + this.claimant.hashCode();
        int result1 = (result * 31) + this.claimantVehicle.hashCode();
        return result1;
    }

    /**
     * The labels mirror the serial element names. Nested values print through their own toString,
     * so a reporter appears as ClaimIssuer(adresse=..., ...).
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("KFZHaftpflichtClaimData(schadenmelder=");
        sb.append(this.reporter);
        sb.append(", versicherungsnehmer=");
        sb.append(this.policyholder);
        sb.append(", schadenhergang=");
        sb.append(this.accidentDescription);
        sb.append(", zahlung=");
        sb.append(this.payment);
        sb.append(", fahrer=");
        sb.append(this.driver);
        sb.append(", versicherungsnehmerFahrzeug=");
        sb.append(this.insuredVehicle);
        sb.append(", anspruchsteller=");
        sb.append(this.claimant);
        sb.append(", anspruchstellerFahrzeug=");
        sb.append(this.claimantVehicle);
        sb.append(')');
        return sb.toString();
    }

    /**
     * The serializer is typed over Object: serialize casts to KfzLiabilityClaimData, so any other
     * value fails with ClassCastException.
     */
    public static final class KfzLiabilityClaimDataSerializer implements GeneratedSerializer<Object> {
        public static final KfzLiabilityClaimDataSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            KfzLiabilityClaimDataSerializer serializer = new KfzLiabilityClaimDataSerializer();
            INSTANCE = serializer;

            // The serializer object is created before the descriptor, because the descriptor keeps
            // a reference to it. The eight addElement calls, all non-optional, fix the indices 0
            // to 7.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("app.KFZHaftpflichtClaimData", serializer, 8);
            classDescriptor.addElement("schadenmelder", false);
            classDescriptor.addElement("versicherungsnehmer", false);
            classDescriptor.addElement("schadenhergang", false);
            classDescriptor.addElement("zahlung", false);
            classDescriptor.addElement("fahrer", false);
            classDescriptor.addElement("versicherungsnehmerFahrzeug", false);
            classDescriptor.addElement("anspruchsteller", false);
            classDescriptor.addElement("anspruchstellerFahrzeug", false);

            descriptor = classDescriptor;
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            KfzLiabilityClaimData kfzLiabilityClaimData = (KfzLiabilityClaimData) value;
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(kfzLiabilityClaimData, "value");
            // The encoder receives elements strictly by index. Each index must match its
            // addElement position, or keys and values would be paired wrongly.
            PluginGeneratedSerialDescriptor descriptor = KfzLiabilityClaimDataSerializer.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            // ClaimIssuerSerializer.instance is the same object as that class's INSTANCE field and
            // as ClaimIssuer.Serializer.INSTANCE.
            beginStructure.encodeSerializableElement(descriptor, 0, ClaimIssuer.ClaimIssuerSerializer.instance, kfzLiabilityClaimData.reporter);
            beginStructure.encodeSerializableElement(descriptor, 1, Insurant.InsurantSerializer.INSTANCE, kfzLiabilityClaimData.policyholder);
            beginStructure.encodeSerializableElement(descriptor, 2, DamageOrigin.DamageOriginSerializer.INSTANCE, kfzLiabilityClaimData.accidentDescription);
            beginStructure.encodeSerializableElement(descriptor, 3, BankingDetails.BankingDetailsSerializer.INSTANCE, kfzLiabilityClaimData.payment);
            beginStructure.encodeSerializableElement(descriptor, 4, Driver.Serializer.INSTANCE, kfzLiabilityClaimData.driver);
            // One Car serializer serves both index 5 and index 7.
            Car.CarSerializer car = Car.CarSerializer.INSTANCE;
            beginStructure.encodeSerializableElement(descriptor, 5, car, kfzLiabilityClaimData.insuredVehicle);
            beginStructure.encodeSerializableElement(descriptor, 6, Claimant.ClaimantSerializer.INSTANCE, kfzLiabilityClaimData.claimant);
            beginStructure.encodeSerializableElement(descriptor, 7, car, kfzLiabilityClaimData.claimantVehicle);

            beginStructure.endStructure(descriptor);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // Returns the element serializers in descriptor order, with the Car serializer at
            // slots 5 and 7. Unlike in ClaimIssuer, no slot is wrapped as nullable.
            KSerializer[] array = new KSerializer[8];
            array[0] = ClaimIssuer.ClaimIssuerSerializer.instance;
            array[1] = Insurant.InsurantSerializer.INSTANCE;
            array[2] = DamageOrigin.DamageOriginSerializer.INSTANCE;
            array[3] = BankingDetails.BankingDetailsSerializer.INSTANCE;
            array[4] = Driver.Serializer.INSTANCE;
            Car.CarSerializer car = Car.CarSerializer.INSTANCE;
            array[5] = car;
            array[6] = Claimant.ClaimantSerializer.INSTANCE;
            array[7] = car;
            return array;
        }

        @Override
        public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Decoding always throws; only the encoding direction is supported.
            throw new UnsupportedOperationException(getDescriptor().getSerialName() + " is only serialized");
        }
    }
}
