/*
 * Binds FormRecordTable to the draft form type and the form_drafts table, passing the helper and
 * key through unchanged.
 */
package app.claim;

import kotlin.jvm.internal.Intrinsics;

public final class FormDrafts extends FormRecordTable {
    public FormDrafts(SavedFormsDbHelper savedFormsDbHelper, String key) {
        super(SavedForm.SavedFormType.draft, "form_drafts", savedFormsDbHelper, key);
        Intrinsics.checkNotNullParameter(savedFormsDbHelper, "databaseHelper");
    }
}
