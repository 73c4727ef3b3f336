/*
 * Holds one select field's definition, position and entry, together with the chosen option key, or
 * null when nothing is chosen.
 */
package app.claim;

public final class SelectFieldModel extends FormField<FormSchema.FormField.FieldKind.SelectKind> {
	public final String value;
	
	
	public SelectFieldModel(FormSchema.FormField<FormSchema.FormField.FieldKind.SelectKind> definition, int index, boolean required, FormTableEntryId entryId, String value)
	{
		super(definition, index, required, entryId);
		this.value = value;
	}
}
