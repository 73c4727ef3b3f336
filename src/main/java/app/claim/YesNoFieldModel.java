/*
 * Holds one yes/no field's definition, position and entry, with its answer as a Boolean where null
 * means not yet answered.
 */
package app.claim;

public final class YesNoFieldModel extends FormField<FormSchema.FormField.FieldKind.MarkerKind> {
	public final Boolean value;
	
	
	public YesNoFieldModel(FormSchema.FormField<FormSchema.FormField.FieldKind.MarkerKind> definition, int index, boolean required, FormTableEntryId entryId, Boolean value)
	{
		super(definition, index, required, entryId);
		this.value = value;
	}
}
