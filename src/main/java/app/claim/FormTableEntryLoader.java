package app.claim;

/**
 * A form field with the empty kind. The false flag is passed through to FormField unchanged.
 */
public final class FormTableEntryLoader extends FormField<FormSchema.FormField.FieldKind.EmptyKind> {
    public FormTableEntryLoader(FormSchema.FormField<FormSchema.FormField.FieldKind.EmptyKind> formField, int i, FormTableEntryId formTableEntryId) {
        super(formField, i, false, formTableEntryId);
    }
}
