package app.claim;

import java.util.Date;

/**
 * Date-time form field that also carries the Date passed in, stored unchanged.
 */
public final class DateValueField extends FormField<FormSchema.FormField.FieldKind.DateTimeKind> {

	public final Date date;

	public DateValueField(FormSchema.FormField<FormSchema.FormField.FieldKind.DateTimeKind> fieldSpec, int i, boolean z, FormTableEntryId formtableentryid, Date date2) {
		super(fieldSpec, i, z, formtableentryid);
		date = date2;
	}
}
