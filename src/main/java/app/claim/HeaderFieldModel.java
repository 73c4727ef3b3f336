/*
 * Passes the definition, its position and the table entry id straight to FormField and adds no
 * state of its own.
 */
package app.claim;

/**
 * A form field with the empty kind, shown as a header row. It is never required.
 */
public final class HeaderFieldModel extends FormField<FormSchema.FormField.FieldKind.EmptyKind> {
    public HeaderFieldModel(FormSchema.FormField<FormSchema.FormField.FieldKind.EmptyKind> definition, int index, FormTableEntryId entryId) {
        super(definition, index, false, entryId);
    }
}
