/*
 * Shows nearby places as list rows with a name and a distance rounded to meters, separated by a
 * divider inset by the list item's left margin. The base adapter calls onCreateViewHolder to
 * inflate a row and bindItem to fill it, and getDecoration supplies the divider. Each bound row
 * gets a click listener for its place, and the listener interface receives both the adapter and
 * the clicked place.
 */
package app.claim;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import adapter.ItemAdapter;
import adapter.ItemDecoration;
import widgetlabs.amv.service.R;

public final class ParkingPlaceAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {

	public final OnPlaceClickListener delegate;
	public final DividerDecoration dividerDecoration;

	public ParkingPlaceAdapter(Context context, OnPlaceClickListener delegate) {
		super(context);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		this.delegate = delegate;
		Resources resources = getResources();
		// The divider inset is read once, at construction, so every row uses the same indent.
		dividerDecoration = new DividerDecoration(resources, resources.getDimensionPixelSize(R.dimen.material_list_item_margin_left));
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View itemView = getLayoutInflater().inflate(R.layout.item_parking_place, parent, false);
		Intrinsics.checkNotNullExpressionValue(itemView, "layoutInflater.inflate(R\u2026ing_place, parent, false)");
		return new ParkingPlaceAdapter.ParkingPlaceViewHolder(itemView);
	}

	@Override
	public void bindItem(Object model, RecyclerView.ViewHolder viewHolder) {
		NearbyPlace place = (NearbyPlace) model;
		ParkingPlaceAdapter.ParkingPlaceViewHolder holder = (ParkingPlaceAdapter.ParkingPlaceViewHolder) viewHolder;
		Intrinsics.checkNotNullParameter(holder, "viewHolder");
		// A new listener is attached on every bind, so a recycled row always refers to the place
		// it currently shows.
		holder.itemView.setOnClickListener(new AdapterItemClickListener(this, place, 7));
		TextView secondaryText = holder.secondaryText;
		Resources resources = getResources();
		Object[] formatArgs = new Object[1];
		double distance = place.distance;
		// A NaN distance cannot be rounded, so binding such a place throws
		// IllegalArgumentException and the row is not filled.
		if (Double.isNaN(distance)) {
			throw new IllegalArgumentException("Cannot round NaN value.");
		}
		// Whole meters, clamped to the int range.
		formatArgs[0] = !(distance > Integer.MAX_VALUE) ? distance < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(distance)
				: Integer.MAX_VALUE;
		// For example, a distance of 123.6 becomes 124 and 3.0E9 becomes Integer.MAX_VALUE before
		// it is formatted into the meters template.
		secondaryText.setText(resources.getString(R.string.tpl_meters, formatArgs));
		TextView primaryText = holder.primaryText;
		primaryText.setText(place.name);
	}

	@Override
	public ItemDecoration getDecoration() {
		return dividerDecoration;
	}

	public static final class ParkingPlaceViewHolder extends RecyclerView.ViewHolder {

		public final TextView primaryText;
		public final TextView secondaryText;

		public ParkingPlaceViewHolder(View itemView) {
			super(itemView);
			// The inflated layout must contain both text views under the platform ids text1 and
			// text2. A missing view fails here, when the holder is created, rather than later
			// during binding.
			View secondaryView = itemView.findViewById(android.R.id.text2);
			Intrinsics.checkNotNull(secondaryView);
			secondaryText = (TextView) secondaryView;
			View primaryView = itemView.findViewById(android.R.id.text1);
			Intrinsics.checkNotNull(primaryView);
			primaryText = (TextView) primaryView;
		}
	}

	public interface OnPlaceClickListener {

		void onPlaceClick(ParkingPlaceAdapter adapter, NearbyPlace place);
	}
}
