package app.claim;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ListDecoration;
import app.list.ListItemAdapter;
import app.support.ClaimFormUtils;
import app.view.ThemeDrawables;
import java.text.SimpleDateFormat;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

/**
 * A list adapter for saved forms.
 *
 */
public final class SavedFormsAdapter2 extends ListItemAdapter {
	/**
	 * SimpleDateFormat is not thread safe, so this shared instance is only correct while binding
	 * stays on one thread. It uses the device's default locale and time zone.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
	public final DividerDecoration leftDecoration;
	public final DividerDecoration rightDecoration;
	public final RowListener listener;
	/**
	 * In draft mode rows are not clickable, use the wider divider inset, and show the remove
	 * button for draft-status items.
	 */
	public boolean draftMode;

	@Override
	public final ListDecoration getDecoration() {
			// Draft mode uses the damage_report_edit_line_left inset; otherwise
			// material_list_icon_text_left is used.
			return draftMode ? leftDecoration : rightDecoration;
	}

	@Override
	public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = getLayoutInflater().inflate(R.layout.item_saved_form, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026aved_form, parent, false)");
		return new SavedFormsAdapter.SavedFormViewHolder(view);
	}

	@Override
	public final void bindView(Object o, RecyclerView.ViewHolder viewHolder) {
		OutboxItem myFormRecord = (OutboxItem)o;
		SavedFormsAdapter.SavedFormViewHolder holder = (SavedFormsAdapter.SavedFormViewHolder)viewHolder;
		Intrinsics.checkNotNullParameter(holder, "viewHolder");
		ComponentProvider injector = ClaimFormUtils.resolveRepository(this);
		if (draftMode) {
			// Both values are reset on every bind because holders are recycled and may carry the
			// previous row's click state.
			holder.itemView.setBackground(null);
			holder.itemView.setOnClickListener(null);
		}
		else {
			holder.itemView.setBackground(ThemeDrawables.getSelectableItemBackground(holder.itemView.getContext()));
			holder.itemView.setOnClickListener(new ItemClickListener(this, myFormRecord, 2));
		}
		SavedFormItem savedForm = myFormRecord.content;
		holder.iconView.setImageResource(injector.getInsuranceRepository().iconFor(savedForm.type));
		InsuranceRequest details = injector.getInsuranceRepository().findInsurance(savedForm.type);
		Intrinsics.checkNotNull(details);
		holder.titleView.setText(details.shortName);
		// 0 and 8 are View.VISIBLE and View.GONE.
		holder.subtitleView.setVisibility(0);
		holder.subtitleView.setText(dateFormat.format(savedForm.saveDate));
		// The remove button needs both draft mode and draft status. Otherwise it is hidden and its
		// listener cleared, so a recycled row keeps no stale action.
		if (draftMode && myFormRecord.status == OutboxItem.OutboxStatus.draft) {
			holder.removeButton.setVisibility(0);
			holder.removeButton.setOnClickListener(new SwitchingClickListener(this, myFormRecord, 2));
		}
		else {
			holder.removeButton.setVisibility(8);
			holder.removeButton.setOnClickListener(null);
		}
	}

	public SavedFormsAdapter2(FragmentActivity _context, RowListener delegate) {
		super(_context);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.listener = delegate;
		var res = _context.getResources();
		Intrinsics.checkNotNullExpressionValue(res, "context.resources");
		// Pixel sizes are passed to DividerDecoration as floats.
		leftDecoration = new DividerDecoration(res, (float)res.getDimensionPixelSize(R.dimen.damage_report_edit_line_left));
		var res2 = _context.getResources();
		Intrinsics.checkNotNullExpressionValue(res2, "context.resources");
		rightDecoration = new DividerDecoration(res2, (float)res2.getDimensionPixelSize(R.dimen.material_list_icon_text_left));
	}

	/**
	 * A listener for row interaction.
	 */
	public interface RowListener {
		public abstract void onItemRemoved(SavedFormsAdapter2 adapter, OutboxItem item);
		public abstract void onItemSelected(SavedFormsAdapter2 adapter, OutboxItem item);
	}
}
