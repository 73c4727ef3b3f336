package app.claim;

import java.util.ArrayList;
import java.util.List;

public final class InsuranceRequest {
    public static final InsuranceRequestCompanion Companion = new InsuranceRequestCompanion();

    public final String title;
    public final String subtitle;
    public final InsuranceType type;
    public final String reference;
    public final List<Item> items;
    public final String note;

    /**
     * Pairs a form schema with one value held as a string.
     */
    public static final class Item {

        public final FormSchema option;
        public final String label;

        public Item(FormSchema option, String label) {
            this.option = option;
            this.label = label;
        }
    }

    /**
     * items is stored as given and not copied, so later changes to that list show through this
     * object.
     */
    public InsuranceRequest(String title, String subtitle, InsuranceType type, String reference, List items, String note) {
        this.title         = title;
        this.subtitle      = subtitle;
        this.type          = type;
        this.reference     = reference;
        this.items         = items;
        this.note          = note;
    }

    /**
     * Empty; it exists only as the Companion instance.
     */
    public static final class InsuranceRequestCompanion {
    }
}
