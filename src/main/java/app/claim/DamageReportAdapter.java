/*
 * Binds OutboxItem rows, each wrapping a saved form, into saved-form view holders for a recycler
 * list. Each row shows the save date and the insurance icon and short name looked up for the
 * form's type, and row actions go to a RowListener. The draftMode flag switches between two
 * layouts. In draft mode rows are read-only and draft items get a remove button; otherwise rows
 * are clickable. The flag also picks which divider decoration getDecoration returns.
 */
package app.claim;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDecoration;
import adapter.ItemAdapter;
import app.support.ClaimFormUtils;
import app.view.ThemeDrawables;
import java.text.SimpleDateFormat;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

/**
 * A list adapter for saved forms.
 *
 */
public final class DamageReportAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
	/**
	 * SimpleDateFormat is not thread safe, so this shared instance is only correct while binding
	 * stays on one thread. It uses the device's default locale and time zone.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
	/**
	 * Both decorations are built once in the constructor and differ only in their left inset.
	 */
	public final DividerDecoration draftDecoration;
	public final DividerDecoration defaultDecoration;
	public final RowListener listener;
	/**
	 * In draft mode rows are not clickable, use the wider divider inset, and show the remove
	 * button for draft-status items.
	 */
	public boolean draftMode;

	@Override
	public final ItemDecoration getDecoration() {
			// Draft mode uses the damage_report_edit_line_left inset; otherwise
			// material_list_icon_text_left is used.
			return draftMode ? draftDecoration : defaultDecoration;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false so the parent's layout params apply while the RecyclerView adds
		// the view itself.
		View view = getLayoutInflater().inflate(R.layout.item_saved_form, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026aved_form, parent, false)");
		// bindItem casts back to this holder type, so the two must match.
		return new SavedFormsAdapter.SavedFormViewHolder(view);
	}

	@Override
	public final void bindItem(Object o, RecyclerView.ViewHolder viewHolder) {
		// Items must be OutboxItem and holders SavedFormViewHolder; anything else throws
		// ClassCastException.
		OutboxItem outboxItem = (OutboxItem)o;
		SavedFormsAdapter.SavedFormViewHolder holder = (SavedFormsAdapter.SavedFormViewHolder)viewHolder;
		Intrinsics.checkNotNullParameter(holder, "viewHolder");
		// The environment is resolved on every bind for the insurance lookups below.
		ComponentProvider environment = ClaimFormUtils.resolveRepository(this);
		if (draftMode) {
			// Both values are reset on every bind because holders are recycled and may carry the
			// previous row's click state.
			holder.itemView.setBackground(null);
			holder.itemView.setOnClickListener(null);
		}
		else {
			// Outside draft mode the row gets the theme's selectable background and a click
			// listener bound to this item.
			holder.itemView.setBackground(ThemeDrawables.getSelectableItemBackground(holder.itemView.getContext()));
			holder.itemView.setOnClickListener(new ItemClickListener(this, outboxItem, 2));
		}
		SavedFormItem savedForm = outboxItem.content;
		holder.iconView.setImageResource(environment.getInsuranceRepository().iconFor(savedForm.type));
		InsuranceRequest details = environment.getInsuranceRepository().findInsurance(savedForm.type);
		// findInsurance may return null; a form type with no known insurance makes this check
		// throw and the bind fail.
		Intrinsics.checkNotNull(details);
		holder.titleView.setText(details.shortName);
		holder.subtitleView.setVisibility(View.VISIBLE);
		holder.subtitleView.setText(dateFormat.format(savedForm.saveDate));
		// The remove button needs both draft mode and draft status. Otherwise it is hidden and its
		// listener cleared, so a recycled row keeps no stale action.
		if (draftMode && outboxItem.status == OutboxItem.OutboxStatus.draft) {
			holder.removeButton.setVisibility(View.VISIBLE);
			holder.removeButton.setOnClickListener(new SwitchingClickListener(this, outboxItem, 2));
		}
		else {
			holder.removeButton.setVisibility(View.GONE);
			holder.removeButton.setOnClickListener(null);
		}
	}

	public DamageReportAdapter(FragmentActivity context, RowListener delegate) {
		super(context);
		// The delegate must be non-null; a null one throws here.
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.listener = delegate;
		var resources = context.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
		// Pixel sizes are passed to DividerDecoration as floats.
		draftDecoration = new DividerDecoration(resources, (float)resources.getDimensionPixelSize(R.dimen.damage_report_edit_line_left));
		defaultDecoration = new DividerDecoration(resources, (float)resources.getDimensionPixelSize(R.dimen.material_list_icon_text_left));
	}

	/**
	 * A listener for row interaction.
	 */
	public interface RowListener {
		public abstract void onItemRemoved(DamageReportAdapter adapter, OutboxItem item);
		public abstract void onItemSelected(DamageReportAdapter adapter, OutboxItem item);
	}
}
