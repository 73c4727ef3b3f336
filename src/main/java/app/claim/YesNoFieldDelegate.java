/*
 * Shows a yes/no field in a form list and edits it through a three-entry dialog: "no value", yes
 * and no. bindView() writes the label, the yes or no text (or nothing for null), the hint for a
 * required or optional field, and a warning icon for a required empty field. The click handler
 * preselects the entry that matches the current value, and ChoiceDialogListener receives the
 * chosen answer.
 */
package app.claim;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.types.AttributeTypes;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class YesNoFieldDelegate extends BaseFormFieldAdapter {
	public final void bindView(YesNoFieldModel field, FormFieldViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		super.bindItem(field, viewHolder);
		
		viewHolder.titleView.setText(field.definition.label);
		
		// A null value clears the text so the hint shows; because value is a Boolean, one of the
		// three branches always applies.
		if (field.value == null) {
			viewHolder.valueView.setText(null);
		}
		else if (Intrinsics.areEqual(field.value, true)) {
			viewHolder.valueView.setText(R.string.txt_yes);
		}
		else if (Intrinsics.areEqual(field.value, false)) {
			viewHolder.valueView.setText(R.string.txt_no);
		}

		viewHolder.valueView.setHint(field.definition.required ? R.string.hint_please_fill : R.string.hint_no_value);
		// A required field answered false counts as answered; only null shows the warning.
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
		YesNoFieldModel field = (YesNoFieldModel) item;
		FormFieldViewHolder vh = (FormFieldViewHolder) holder;
		// The order is fixed: index 0 is no value, 1 is yes and 2 is no, and which below must
		// follow the same order.
		var names = new String[] {
			getContext().getString(R.string.hint_no_value),
			getContext().getString(R.string.txt_yes),
			getContext().getString(R.string.txt_no),
		};
		int which;
		if (field.value != null) {
			if (Intrinsics.areEqual(field.value, true)) {
				which = 1;
			}
			else if (Intrinsics.areEqual(field.value, false)) {
				which = 2;
			}
			else throw new kotlin.NoWhenBranchMatchedException();
		}

		else which = 0;
		// vh is passed to DismissListener below, which receives the row marked selected here.
		vh.itemView.setSelected(true);
		var builder = new AlertDialog.Builder(context);
		var listener = new ChoiceDialogListener(field, this);
		builder.setSingleChoiceItems(names, which, listener);
		builder.setTitle(field.definition.label);
		builder.setOnDismissListener(new DismissListener(vh));
		builder.show();
	}
	
	public YesNoFieldDelegate(Context context, BaseFormFieldAdapter.FormItemDelegate delegate, int interactivity) {
		super(context, delegate, interactivity);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		AttributeTypes.checkNotNullParameter(interactivity, "interactivity");
	}
	
	@Override
	public final void bindItem(Object item, RecyclerView.ViewHolder holder) {
		bindView((YesNoFieldModel) item, (FormFieldViewHolder) holder);
	}
	
	@Override
	public final void bindItem(FormField item, BaseFormFieldAdapter.FormViewHolder holder) {
		bindView((YesNoFieldModel) item, (FormFieldViewHolder) holder);
	}
}
