/*
 * Models insurance lines as values identified by a string key: one singleton subclass per known
 * key, plus a custom type that carries any other key. InsuranceTypeFactory.fromKey turns an
 * incoming key into one of these, and equality and hashing depend only on the key, so a custom
 * type built from a known key is interchangeable with the matching singleton.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public abstract class InsuranceType {

    /**
     * The only state; it drives equals and hashCode, so two instances with the same key are equal
     * whatever their subclass.
     */
    public final String key;

    public static final class AccidentInsurance extends InsuranceType {

        /**
         * The constructors stay public, so other instances can exist; key-based equality makes
         * them equal to this one anyway.
         */
        public static final AccidentInsurance INSTANCE = new AccidentInsurance();

        public AccidentInsurance() {
            super("unfall");
        }
    }

    public static final class BuildingInsurance extends InsuranceType {

        public static final BuildingInsurance INSTANCE = new BuildingInsurance();

        public BuildingInsurance() {
            super("wohngebaeude");
        }
    }

    public static final class BusinessInsurance extends InsuranceType {

        public static final BusinessInsurance INSTANCE = new BusinessInsurance();

        public BusinessInsurance() {
            super("gewerbe");
        }
    }

    public static final class CustomInsuranceType extends InsuranceType {

        /**
         * Accepts any key, including one already used by a singleton, e.g. new
         * CustomInsuranceType("glas") equals GlassInsurance.INSTANCE.
         */
        public CustomInsuranceType(String id) {
            super(id);
        }
    }

    public static final class GlassInsurance extends InsuranceType {

        public static final GlassInsurance INSTANCE = new GlassInsurance();

        public GlassInsurance() {
            super("glas");
        }
    }

    public static final class HouseholdInsurance extends InsuranceType {

        public static final HouseholdInsurance INSTANCE = new HouseholdInsurance();

        public HouseholdInsurance() {
            super("hausrat");
        }
    }

    public static final class InsuranceTypeFactory {

        // Maps a key to its insurance type; "Reise" also means travel, unknown keys become a custom type.
        public static InsuranceType fromKey(String key) {
            // Matching is exact and case-sensitive through a null-safe comparison, so "Glas" or "
            // glas" fall through to the custom type; the first matching branch wins.
            if (Intrinsics.areEqual(key, "gewerbe")) {
                return BusinessInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "glas")) {
                return GlassInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "haftpflicht")) {
                return LiabilityInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "hausrat")) {
                return HouseholdInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "kraftfahrzeugHaftpflicht")) {
                return MotorLiabilityInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "kraftfahrzeugKasko")) {
                return MotorCascoInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "kfz")) {
                return MotorInsurance.INSTANCE;
            }
            // "Reise" yields TravelInsurance, whose own key is "travel", so fromKey("Reise").key
            // is "travel" and the incoming string is not kept.
            if (Intrinsics.areEqual(key, "Reise")) {
                return TravelInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "travel")) {
                return TravelInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "legal")) {
                return LegalInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "vsp")) {
                return VspInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "unfall")) {
                return AccidentInsurance.INSTANCE;
            }
            if (Intrinsics.areEqual(key, "wohngebaeude")) {
                return BuildingInsurance.INSTANCE;
            }
            // Each call with an unknown key creates a fresh instance, which still equals any other
            // instance with the same key.
            return new CustomInsuranceType(key);
        }
    }

    public static final class LegalInsurance extends InsuranceType {

        public static final LegalInsurance INSTANCE = new LegalInsurance();

        public LegalInsurance() {
            super("legal");
        }
    }

    public static final class LiabilityInsurance extends InsuranceType {

        public static final LiabilityInsurance INSTANCE = new LiabilityInsurance();

        public LiabilityInsurance() {
            super("haftpflicht");
        }
    }

    public static final class MotorCascoInsurance extends InsuranceType {

        public static final MotorCascoInsurance INSTANCE = new MotorCascoInsurance();

        public MotorCascoInsurance() {
            super("kraftfahrzeugKasko");
        }
    }

    public static final class MotorInsurance extends InsuranceType {

        public static final MotorInsurance INSTANCE = new MotorInsurance();

        public MotorInsurance() {
            super("kfz");
        }
    }

    public static final class MotorLiabilityInsurance extends InsuranceType {

        public static final MotorLiabilityInsurance INSTANCE = new MotorLiabilityInsurance();

        public MotorLiabilityInsurance() {
            super("kraftfahrzeugHaftpflicht");
        }
    }

    public static final class TravelInsurance extends InsuranceType {

        public static final TravelInsurance INSTANCE = new TravelInsurance();

        public TravelInsurance() {
            super("travel");
        }
    }

    public static final class VspInsurance extends InsuranceType {

        public static final VspInsurance INSTANCE = new VspInsurance();

        public VspInsurance() {
            super("vsp");
        }
    }

    /**
     * Shared by all subclasses; the key is stored without checks.
     */
    public InsuranceType(String id) {
        this.key = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instance check spans the whole hierarchy, so the subclass does not matter and only
        // the keys are compared.
        return (obj instanceof InsuranceType) && Intrinsics.areEqual(this.key, ((InsuranceType) obj).key);
    }

    @Override
    public final int hashCode() {
        // Delegates to the key's hash, consistent with equals comparing only the key.
        return this.key.hashCode();
    }
}
