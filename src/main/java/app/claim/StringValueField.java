/*
 * Defines a form field of text kind that adds a fixed label to the definition, position, required
 * flag and entry id kept by the base field.
 */
package app.claim;

public final class StringValueField extends FormField<FormSchema.FormField.FieldKind.TextKind> {
    public final String label;

    public StringValueField(FormSchema.FormField<FormSchema.FormField.FieldKind.TextKind> definition, int index, boolean required, FormTableEntryId entryId, String label) {
        super(definition, index, required, entryId);
        this.label = label;
    }

}
