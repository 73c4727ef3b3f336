/*
 * Holder for one kind of insurance request: the names used toward the API, the insurance type, a
 * display name and a short name, and the ordered sections. Each section pairs a form schema with
 * its title. All fields are public and final and are set once in the constructor.
 */
package app.claim;

import java.util.ArrayList;
import java.util.List;

public final class InsuranceRequest {
    public static final InsuranceRequestCompanion Companion = new InsuranceRequestCompanion();

    public final String apiEndpointName;
    public final String apiFormName;
    public final InsuranceType type;
    public final String name;
    public final List<Item> items;
    public final String shortName;

    /**
     * One section of the request: its form and its title (label).
     */
    public static final class Item {

        public final FormSchema form;
        public final String label;

        /**
         * Neither argument is checked for null.
         */
        public Item(FormSchema form, String label) {
            this.form = form;
            this.label = label;
        }
    }

    /**
     * items is stored as given and not copied, so later changes to that list show through this
     * object.
     */
    public InsuranceRequest(String apiEndpointName, String apiFormName, InsuranceType type, String name, List items, String shortName) {
        this.apiEndpointName = apiEndpointName;
        this.apiFormName     = apiFormName;
        this.type            = type;
        this.name            = name;
        // The raw List parameter accepts any element type. Elements that are not Item fail only
        // when they are read as Item.
        this.items           = items;
        this.shortName       = shortName;
    }

    /**
     * Empty; it exists only as the Companion instance.
     */
    public static final class InsuranceRequestCompanion {
    }
}
