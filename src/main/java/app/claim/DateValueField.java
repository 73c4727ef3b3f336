/*
 * Date-time form field whose date may be null; DateTimeFieldAdapter shows it and treats null as an
 * empty field.
 */
package app.claim;

import java.util.Date;

/**
 * Date-time form field that also carries the Date passed in, stored unchanged.
 */
public final class DateValueField extends FormField<FormSchema.FormField.FieldKind.DateTimeKind> {

	public final Date date;

	public DateValueField(FormSchema.FormField<FormSchema.FormField.FieldKind.DateTimeKind> definition, int index, boolean required, FormTableEntryId entryId, Date value) {
		super(definition, index, required, entryId);
		date = value;
	}
}
