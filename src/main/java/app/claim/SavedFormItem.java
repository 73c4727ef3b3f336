/*
 * Immutable row of the saved-forms list. saveDate holds the Date that was passed in, not a copy,
 * so later changes to that Date show through.
 */
package app.claim;

import java.util.Date;

/**
 * One saved form as listed: its id, insurance type, form reference and the time it was saved.
 */
public final class SavedFormItem {
    public final long id;
    public final InsuranceType type;
    public final String reference;
    public final Date saveDate;

    public SavedFormItem(long id, InsuranceType type, String reference, Date saveDate) {
        this.id = id;
        this.type = type;
        this.reference = reference;
        this.saveDate = saveDate;
    }
}
