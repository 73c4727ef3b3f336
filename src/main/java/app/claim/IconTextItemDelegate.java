/*
 * List row adapter that shows an insurance request as an icon with its short name and reports taps
 * through a callback. onCreateViewHolder inflates the icon-text row and caches its icon and title
 * views in the holder; bindItem fills those views for each item and attaches a click listener that
 * carries the request. Rows are separated by a divider inset by the list's icon-text left
 * dimension.
 */
package app.claim;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ClaimFormUtils;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDecoration;
import adapter.ItemAdapter;

import widgetlabs.amv.service.R;

public final class IconTextItemDelegate extends ItemAdapter<Object, RecyclerView.ViewHolder> {

	public final DividerDecoration decoration;

	public final ItemClickCallback listener;

	@Override
	public final ItemDecoration getDecoration() {
		return this.decoration;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		View view = this.getLayoutInflater().inflate(R.layout.item_icon_text, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026icon_text, parent, false)");
		return new IconTextViewHolder(view);
	}

	public IconTextItemDelegate(FragmentActivity activity, ItemClickCallback itemClickCallback) {
		super(activity);
		Intrinsics.checkNotNullParameter(itemClickCallback, "delegate");
		this.listener = itemClickCallback;
		Resources resources = this.getResources();
		this.decoration = new DividerDecoration(resources, resources.getDimensionPixelSize(R.dimen.material_list_icon_text_left));
	}

	@Override
	public final void bindItem(Object object, RecyclerView.ViewHolder holder) {
		// Items given to this adapter must be InsuranceRequest; anything else throws
		// ClassCastException.
		InsuranceRequest insuranceRequest = (InsuranceRequest) object;
		IconTextViewHolder viewHolder = (IconTextViewHolder) holder;
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
		// A new listener is set on every bind, so a recycled row reports the request it shows now,
		// not the one it showed before.
		viewHolder.itemView.setOnClickListener(new ItemClickListener(this, insuranceRequest, 0));
		// The icon is chosen from the request's type through the insurance repository.
		viewHolder.icon.setImageResource(ClaimFormUtils.resolveRepository(this).getInsuranceRepository().iconFor(insuranceRequest.type));
		viewHolder.title.setText(insuranceRequest.shortName);
	}

	public interface ItemClickCallback {
		void onItemClicked(IconTextItemDelegate delegate, InsuranceRequest request);
	}

	public static final class IconTextViewHolder extends RecyclerView.ViewHolder {
		public final ImageView icon;
		public final TextView title;

		public IconTextViewHolder(View itemView) {
			super(itemView);
			// The layout must contain android.R.id.icon and android.R.id.title; if either is
			// missing, the failure happens when the holder is created, not at bind time.
			View iconView = itemView.findViewById(android.R.id.icon);
			Intrinsics.checkNotNull(iconView);
			this.icon = (ImageView) iconView;
			View titleView = itemView.findViewById(android.R.id.title);
			Intrinsics.checkNotNull(titleView);
			this.title = (TextView) titleView;
		}
	}
}
