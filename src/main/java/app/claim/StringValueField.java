package app.claim;

/**
 * A text-kind form field that also carries a label string.
 */
public final class StringValueField extends FormField<FormSchema.FormField.FieldKind.TextKind> {
    public final String label;

    public StringValueField(FormSchema.FormField<FormSchema.FormField.FieldKind.TextKind> schema, int value, boolean overwritten, FormTableEntryId sequenceNumber, String label) {
        super(schema, value, overwritten, sequenceNumber);
        this.label = label;
    }

}
