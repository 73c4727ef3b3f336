/*
 * Shows policy numbers in a RecyclerView. Each row gets an icon and a title that come from the
 * insurance repository, looked up by the policy type, and shows the number itself as the subtitle.
 * A divider decoration built from one dimension separates the rows. Every row is inflated from one
 * layout, and its three views are looked up once in the view holder.
 */
package app.claim;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.support.ClaimFormUtils;
import adapter.ItemAdapter;
import adapter.ItemDecoration;
import kotlin.jvm.internal.Intrinsics;
import widgetlabs.amv.service.R;

public final class PolicyNumberAdapter
extends ItemAdapter<Object, RecyclerView.ViewHolder> {

	// Fields
	//
	public final DividerDecoration dividerDecoration;


	// Construction
	//
	public PolicyNumberAdapter(FragmentActivity activity) {
		super(activity);
		dividerDecoration =
				new DividerDecoration(this.getResources(), this.getResources().getDimensionPixelSize(R.dimen.material_list_icon_text_left));
		// leftInset is set again from the same dimension as a float, so the divider's left offset
		// equals that dimension.
		dividerDecoration.leftInset = (float) getResources().getDimensionPixelSize(R.dimen.material_list_icon_text_left);
	}


	// Inherited Methods
	//
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = this.getLayoutInflater().inflate(R.layout.item_policy_number, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R…cy_number, parent, false)");
		return new ViewHolder(view);
	}

	@Override
	public void bindItem(Object data, RecyclerView.ViewHolder holder) {
		// Items arrive untyped, so any item in the list that is not a PolicyNumber fails here with
		// ClassCastException.
		PolicyNumber item = (PolicyNumber) data;
		Intrinsics.checkNotNullParameter(holder, "viewHolder");
		ComponentProvider repository = ClaimFormUtils.resolveRepository(this);
		ViewHolder viewHolder = (ViewHolder) holder;
		viewHolder.icon.setImageResource(repository.getInsuranceRepository().iconFor(item.type));
		InsuranceRequest claimDetails = repository.getInsuranceRepository().findInsurance(item.type);
		// The title falls back to the raw type key when the repository finds no insurance for the
		// type, or finds one with no short name.
		String title = claimDetails == null ? null : claimDetails.shortName;
		viewHolder.titleView.setText(title == null ? item.type.key : title);
		// An empty note adds nothing, so no bare "()" appears; a short name "Kasko" with note "B"
		// reads "Kasko (B)".
		if (item.note != null && item.note.length() != 0) {
			viewHolder.titleView.append(new StringBuilder(" (").append(item.note).append(')').toString());
		}
		viewHolder.subtitleView.setText(item.value);
	}

	@Override
	public ItemDecoration getDecoration() {
		return dividerDecoration;
	}


	// ViewHolder
	//
	public static final class ViewHolder
	extends RecyclerView.ViewHolder {


		// Public Fields
		//
		public final ImageView icon;
		public final TextView titleView;
		public final TextView subtitleView;


		// Construction
		//
		public ViewHolder(View itemView) {
			super(itemView);
			// The row layout must use the platform ids icon, text1 and text2, and a missing one
			// fails in checkNotNull when the holder is created, not when a row is bound.
			View iconView = itemView.findViewById(android.R.id.icon);
			Intrinsics.checkNotNull(iconView);
			this.icon = (ImageView) iconView;
			View title = itemView.findViewById(android.R.id.text1);
			Intrinsics.checkNotNull(title);
			this.titleView = (TextView) title;
			View subtitle = itemView.findViewById(android.R.id.text2);
			Intrinsics.checkNotNull(subtitle);
			this.subtitleView = (TextView) subtitle;
		}

	}

}
