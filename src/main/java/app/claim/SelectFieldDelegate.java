/*
 * Renders and edits a single-choice form field in a list. bindView() shows the field label, the
 * label of the selected option, a hint, and a warning icon when a required field is empty. A click
 * opens a single-choice dialog that lists a "no value" entry first and then each option in schema
 * order, with the current choice checked. OptionSelectListener receives the dialog's choice and
 * DialogDismissListener receives its dismissal.
 */
package app.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.types.AttributeTypes;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class SelectFieldDelegate extends BaseFormFieldAdapter {
	public final void bindView(SelectFieldModel field, FormFieldViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		super.bindItem(field, viewHolder);
		viewHolder.titleView.setText(field.definition.label);
		TextView valueView = viewHolder.valueView;
		FormSchema.FormField.FieldKind.SelectKind.Option selectedOption;
		String label;
		// The stored value is a key looked up in optionsByKey; a key with no matching option shows
		// as empty, just like a missing value.
		if (field.value != null && (selectedOption = (FormSchema.FormField.FieldKind.SelectKind.Option) ((FormSchema.FormField.FieldKind.SelectKind) field.definition.kind).optionsByKey.get(field.value)) != null) {
			label = selectedOption.label;
		} else {
			label = null;
		}
		valueView.setText(label);
		viewHolder.valueView.setHint(field.definition.required ? R.string.hint_please_fill : R.string.hint_no_value);
		// The warning shows only for a required field whose value is null, so an unmatched key
		// counts as filled.
		viewHolder.warningIcon.setVisibility((field.definition.required && field.value == null) ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		var view = getLayoutInflater().inflate(R.layout.form_field_readonly_text,
			parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026only_text, parent, false)");
		return new FormFieldViewHolder(view);
	}
	
	@Override
	public final void dispatchItemClick(FormField item, BaseFormFieldAdapter.FormViewHolder holder) {
		int which;
		SelectFieldModel field = (SelectFieldModel) item;
		FormFieldViewHolder vh = (FormFieldViewHolder) holder;
		List<FormSchema.FormField.FieldKind.SelectKind.Option> options = ((FormSchema.FormField.FieldKind.SelectKind)field.definition.kind).options;
		// One extra slot holds the leading "no value" entry, so names[i] maps to options[i - 1];
		// for example, options A and B give {no value, A, B}.
		var names = new String[options.size() + 1];
		var i = 0;
		var length = names.length;
		while (i < length) {
			names[i] = i == 0 ? getContext().getString(R.string.hint_no_value) : options.get(i-1).label;
			i++;
		}
		
		// Determine the already selected option (if any)
		var selectedOption = field.value == null ? null : (FormSchema.FormField.FieldKind.SelectKind.Option) ((FormSchema.FormField.FieldKind.SelectKind)field.definition.kind).optionsByKey.get(field.value);
		if (selectedOption != null) {
			// Shifted by one for the leading entry, so a selected second option gives which = 2;
			// if indexOf returned -1, which would be 0, the "no value" row.
			which = 1 + options.indexOf(selectedOption);
		} else {
			which = 0;
		}

		// Marks the row selected while the dialog is open; DialogDismissListener is given the same
		// holder.
		vh.itemView.setSelected(true);
		var builder = new AlertDialog.Builder(context);
		var listener = new OptionSelectListener(options, field, this);
		builder.setSingleChoiceItems(names, which, listener);
		builder.setTitle(field.definition.label);
		builder.setOnDismissListener(new DialogDismissListener(vh));
		builder.show();
	}
	
	public SelectFieldDelegate(Context context, BaseFormFieldAdapter.FormItemDelegate delegate, int interactivity) {
		super(context, delegate, interactivity);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		AttributeTypes.checkNotNullParameter(interactivity, "interactivity");
	}
	
	@Override
	public final void bindItem(Object item, RecyclerView.ViewHolder holder) {
		bindView((SelectFieldModel) item, (FormFieldViewHolder) holder);
	}
	
	@Override
	public final void bindItem(FormField item, BaseFormFieldAdapter.FormViewHolder holder) {
		bindView((SelectFieldModel) item, (FormFieldViewHolder) holder);
	}
}
