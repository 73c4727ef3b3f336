package app.claim;

public final class YesNoFieldModel extends FormField<FormSchema.FormField.FieldKind.MarkerKind> {
	/**
	 * null means unanswered; true and false are shown as yes and no.
	 */
	public final Boolean value;
	
	
	public YesNoFieldModel(FormSchema.FormField<FormSchema.FormField.FieldKind.MarkerKind> definition, int number, boolean trackChanges, FormTableEntryId regarding, Boolean value)
	{
		super(definition, number, trackChanges, regarding);
		this.value = value;
	}
}
