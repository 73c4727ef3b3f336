package app.claim;

/**
 * Saved forms of type draft, stored in the form_drafts table.
 */
public final class FormDrafts extends FormRecordTable {
    public FormDrafts(SavedFormsDbHelper savedFormsDbHelper, String key) {
        super(SavedForm.SavedFormType.draft, "form_drafts", savedFormsDbHelper, key);
        s1.a_2.e(savedFormsDbHelper, "databaseHelper");
    }
}
