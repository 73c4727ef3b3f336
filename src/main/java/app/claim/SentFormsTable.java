/*
 * Ties a FormRecordTable to the sent form type and its own table, so that one database helper and
 * key serve the sent forms.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class SentFormsTable extends FormRecordTable {
    public SentFormsTable(SavedFormsDbHelper databaseHelper, String key) {
        // Sent forms always use the "form_sents" table and the sent type; only the key varies.
        super(SavedForm.SavedFormType.sent, "form_sents", databaseHelper, key);
        // Java requires the super call first, so this null check runs only after the base
        // constructor has already received the helper.
        Intrinsics.checkNotNullParameter(databaseHelper, "databaseHelper");
    }
}
