/*
 * Passes the nested table definition, its position and the entry id to FormField, with the
 * required flag always false.
 */
package app.claim;

/**
 * The row under a table field's entries that adds a new entry.
 */
public final class FormFieldTableModel extends FormField<FormSchema.FormField.FieldKind.NestedKind> {

    public FormFieldTableModel(FormSchema.FormField<FormSchema.FormField.FieldKind.NestedKind> definition, int index, FormTableEntryId entryId) {
        super(definition, index, false, entryId);
    }
}
