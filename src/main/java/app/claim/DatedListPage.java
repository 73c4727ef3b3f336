package app.claim;

import java.util.Date;

/**
 * Date-time form field that also carries the Date passed in, stored unchanged.
 */
public final class DatedListPage extends FormField<FormSchema.FieldSpec.ValueKind.DateTimeKind> {

	public final Date date;

	public DatedListPage(FormSchema.FieldSpec<FormSchema.FieldSpec.ValueKind.DateTimeKind> fieldSpec, int i, boolean z, FormTableEntryId formtableentryid, Date date2) {
		super(fieldSpec, i, z, formtableentryid);
		date = date2;
	}
}
