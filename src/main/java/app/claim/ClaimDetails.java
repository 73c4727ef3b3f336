package app.claim;

import java.util.ArrayList;
import java.util.List;

public final class ClaimDetails {
    public static final InsuranceRequestCompanion Companion = new InsuranceRequestCompanion();

    public final String id;
    public final String title;
    public final InsuranceType insuranceType;
    public final String description;
    public final List<Item> items;
    public final String comment;

    /**
     * Pairs a form schema with one value held as a string.
     */
    public static final class Item {

        public final FormSchema schema;
        public final String value;

        public Item(FormSchema schema, String value) {
            this.schema = schema;
            this.value = value;
        }
    }

    /**
     * items is stored as given and not copied, so later changes to that list show through this
     * object.
     */
    public ClaimDetails(String id, String title, InsuranceType insuranceType, String description, ArrayList items, String comment) {
        this.id            = id;
        this.title         = title;
        this.insuranceType = insuranceType;
        this.description   = description;
        this.items         = items;
        this.comment       = comment;
    }

    /**
     * Empty; it exists only as the Companion instance.
     */
    public static final class InsuranceRequestCompanion {
    }
}
