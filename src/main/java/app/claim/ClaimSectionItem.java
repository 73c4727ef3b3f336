/*
 * Pairs a request section with an incomplete flag for a claim list, and treats items as equal by
 * their section's label alone.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class ClaimSectionItem {
    @Override
    public final boolean equals(Object other) {
        // incomplete is ignored, so two items with the same label are equal whether complete or
        // not; a null section counts as a null label, which equals another null label.
        if (this != other) {
            if (other instanceof ClaimSectionItem) {
                InsuranceRequest.Item thisSection = this.section;
                String thisLabel;
                String otherLabel = null;
                if (thisSection == null) {
                    thisLabel = null;
                } else {
                    thisLabel = thisSection.label;
                }
                InsuranceRequest.Item otherSection = ((ClaimSectionItem)other).section;
                if (otherSection != null) {
                    otherLabel = otherSection.label;
                }
                if (Intrinsics.areEqual(thisLabel, otherLabel)) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        InsuranceRequest.Item item = this.section;
        String label;
        if (item == null) {
            label = null;
        } else {
            label = item.label;
        }
        // Gives 0 for a null label, matching equals, which treats a null section and a null label
        // alike.
        int hash = 0;
        if (label != null) {
            hash = label.hashCode();
        }
        return hash;
    }

    public final InsuranceRequest.Item section;
    public final boolean incomplete;

    public ClaimSectionItem(InsuranceRequest.Item section, boolean incomplete) {
        this.section = section;
        this.incomplete = incomplete;
    }
}
