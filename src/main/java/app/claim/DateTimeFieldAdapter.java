/*
 * Form field adapter for DateValueField items. bindItem shows the label, the formatted date or a
 * hint, and a warning icon for an empty required field. A tap builds a dialog that holds either a
 * 24-hour TimePicker or a DatePicker, seeded from the field's date or from now. OK hands a
 * provider of the chosen Date to DateSelectListener along with the field and this adapter. isTime
 * picks both the picker and the display format.
 */
package app.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.Calendar;

import widgetlabs.amv.service.R;

/**
 * Shows a date or time field as read-only text; a tap opens a date or time picker whose choice is
 * handed to the delegate.
 */
public final class DateTimeFieldAdapter extends BaseFormFieldAdapter {

    public DateTimeFieldAdapter(Context context, BaseFormFieldAdapter.FormItemDelegate delegate, int interactivity) {
        super(context, delegate, interactivity);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        View view = getLayoutInflater().inflate(R.layout.form_field_readonly_text, parent, false);
        return new FormFieldViewHolder(view);
    }

    @Override
    public void bindItem(Object item, RecyclerView.ViewHolder holder) {
        DateValueField field = (DateValueField) item;
        FormFieldViewHolder viewHolder = (FormFieldViewHolder) holder;
        super.bindItem(field, viewHolder);
        viewHolder.titleView.setText(field.definition.label);
        // A null date shows no text, so the hint set below is displayed instead.
        viewHolder.valueView.setText(field.date == null ? null : formatFor(field).format(field.date));
        viewHolder.valueView.setHint(field.definition.required ? R.string.hint_please_fill : R.string.hint_no_value);
        viewHolder.warningIcon.setVisibility((field.definition.required && field.date == null) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dispatchItemClick(FormField item, BaseFormFieldAdapter.FormViewHolder holder) {
        DateValueField field = (DateValueField) item;
        FormFieldViewHolder vh = (FormFieldViewHolder) holder;
        // The calendar starts at the current time, so an empty field offers now; a set date
        // replaces it.
        Calendar calendar = Calendar.getInstance();
        if (field.date != null) {
            calendar.setTime(field.date);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(field.definition.label);
        DateSelectListener listener;
        if (isTime(field)) {
            TimePicker picker = new TimePicker(getContext());
            picker.setIs24HourView(true);
            picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
            picker.setMinute(calendar.get(Calendar.MINUTE));
            builder.setView(picker);
            // Only hour and minute are replaced, so the day and the seconds of the existing value
            // or of now are kept; for example 03:15:42 with 14:30 picked becomes 14:30:42 on the
            // same day.
            listener = new DateSelectListener(() -> {
                calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
                calendar.set(Calendar.MINUTE, picker.getMinute());
                return calendar.getTime();
            }, field, this);
        } else {
            DatePicker picker = new DatePicker(getContext());
            picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            builder.setView(picker);
            listener = new DateSelectListener(new DatePickerDateProvider(calendar, picker), field, this);
        }
        // The row stays marked while the dialog is open; DismissListener hands the focus on.
        vh.itemView.setSelected(true);
        builder.setPositiveButton(android.R.string.ok, listener);
        // Cancel has no listener, so the field keeps its old value.
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.setOnDismissListener(new DismissListener(vh));
        builder.show();
    }

    private static boolean isTime(DateValueField field) {
        Object kind = field.definition.kind;
        // Any other kind, or a DateTimeKind in another mode, counts as a date.
        return kind instanceof FormSchema.FormField.FieldKind.DateTimeKind
                && ((FormSchema.FormField.FieldKind.DateTimeKind) kind).mode == FormSchema.FormField.FieldKind.DateTimeKind.DateTimeMode.time;
    }

    private static DateFormat formatFor(DateValueField field) {
        // Times use the short format and dates the medium one, both in the device's default
        // locale.
        return isTime(field) ? DateFormat.getTimeInstance(DateFormat.SHORT) : DateFormat.getDateInstance(DateFormat.MEDIUM);
    }
}
