/*
 * Lists saved forms, one row per SavedFormItem, showing the form's insurance icon, its short name
 * and when it was saved. Rows are inflated from item_saved_form, and the holder finds its title,
 * subtitle, icon and remove button by id. bindItem resolves the InsuranceRepository through
 * ClaimFormUtils on every bind and looks up both the icon and the insurance record by the item's
 * type. A row click goes to a SwitchingClickListener built with this adapter and the item.
 */
package app.claim;

import adapter.ItemAdapter;
import adapter.ItemDecoration;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class SavedFormsAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {

	/**
	 * Formats as day.month.year followed by a 24-hour time, in the default locale; the single
	 * instance is shared by every row.
	 */
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");

	public final DividerDecoration itemDecoration;

	public final Listener listener;

	public interface Listener {

		void onRemove(SavedFormsAdapter adapter, SavedFormItem item);
	}

	public static final class SavedFormViewHolder extends RecyclerView.ViewHolder {

		public final TextView subtitleView;

		public final ImageView removeButton;

		public final ImageView iconView;

		public final TextView titleView;

		public SavedFormViewHolder(View view) {
			super(view);
			View subtitle = view.findViewById(android.R.id.text2);
			Intrinsics.checkNotNull(subtitle);
			subtitleView = (TextView) subtitle;
			View remove = view.findViewById(R.id.btn_remove);
			Intrinsics.checkNotNull(remove);
			removeButton = (ImageView) remove;
			View icon = view.findViewById(android.R.id.icon);
			Intrinsics.checkNotNull(icon);
			iconView = (ImageView) icon;
			View title = view.findViewById(android.R.id.text1);
			Intrinsics.checkNotNull(title);
			titleView = (TextView) title;
		}
	}

	public SavedFormsAdapter(androidx.fragment.app.FragmentActivity context, Listener listener) {
		super(context);
		Intrinsics.checkNotNullParameter(listener, "delegate");
		this.listener = listener;
		Resources resources = getResources();
		itemDecoration = new DividerDecoration(resources, resources.getDimensionPixelSize(R.dimen.material_list_icon_text_left));
	}

	public void bindItem(Object o, RecyclerView.ViewHolder holder) {
		SavedFormItem item = (SavedFormItem) o;
		SavedFormViewHolder viewHolder = (SavedFormViewHolder) holder;
		// Item and holder are cast before this check, so a wrong type fails with a
		// ClassCastException and only a null holder reaches the check.
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		InsuranceRepository repository = app.support.ClaimFormUtils.resolveRepository(this).getInsuranceRepository();
		viewHolder.itemView.setOnClickListener(new SwitchingClickListener(this, item, 7));
		TextView subtitleView = viewHolder.subtitleView;
		// The subtitle is made visible on each bind because a recycled holder keeps any earlier
		// visibility.
		subtitleView.setVisibility(View.VISIBLE);
		subtitleView.setText(dateFormat.format(item.saveDate));
		viewHolder.iconView.setImageResource(repository.iconFor(item.type));
		TextView titleView = viewHolder.titleView;
		// findInsurance must know every saved type: a null result throws at checkNotNull, so a
		// form whose type is unknown cannot be bound.
		InsuranceRequest insurance = repository.findInsurance(item.type);
		Intrinsics.checkNotNull(insurance);
		titleView.setText(insurance.shortName);
	}

	public ItemDecoration getDecoration() {
		return itemDecoration;
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// The row is inflated without attaching, because RecyclerView adds it to the parent
		// itself.
		View view = getLayoutInflater().inflate(R.layout.item_saved_form, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…aved_form, parent, false)");
		return new SavedFormViewHolder(view);
	}

}
