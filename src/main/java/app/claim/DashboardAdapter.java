/*
 * An adapter that turns each HelpTopic into a full-width dashboard tile. Every tile has the same
 * size, computed once from the display metrics. The header image, icon and title are picked by the
 * topic's ordinal, and the parking topic's title depends on whether a parking spot is stored. Each
 * subtitle line is shown only when its resource id is non-zero, and clicks are forwarded through
 * AdapterItemClickListener.
 */
package app.claim;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import adapter.ItemAdapter;
import widgetlabs.amv.service.R;

import app.support.ClaimFormUtils;

public final class DashboardAdapter extends ItemAdapter<HelpTopic, DashboardAdapter.DashboardViewHolder> {
	public final ItemClickListener listener;
	/**
	 * The width and height are fixed in the constructor, so rotating the screen takes effect only
	 * when a new adapter is built.
	 */
	public final int itemWidth;
	public final int itemHeight;

	public interface ItemClickListener {
		void onItemClick(DashboardAdapter adapter, HelpTopic item);
	}

	/**
	 * All five views must exist in the inflated layout. checkNotNull throws if any of them is
	 * missing.
	 */
	public static final class DashboardViewHolder extends RecyclerView.ViewHolder {
		public final ImageView backgroundView;
		public final ImageView iconView;
		public final TextView subtitleView;
		public final TextView detailView;
		public final TextView titleView;

		public DashboardViewHolder(View view) {
			super(view);
			View background = view.findViewById(R.id.img_background);
			Intrinsics.checkNotNull(background);
			backgroundView = (ImageView)background;
			View icon = view.findViewById(android.R.id.icon);
			Intrinsics.checkNotNull(icon);
			iconView = (ImageView)icon;
			View subtitle = view.findViewById(android.R.id.text2);
			Intrinsics.checkNotNull(subtitle);
			subtitleView = (TextView)subtitle;
			View detail = view.findViewById(R.id.text3);
			Intrinsics.checkNotNull(detail);
			detailView = (TextView)detail;
			View title = view.findViewById(android.R.id.title);
			Intrinsics.checkNotNull(title);
			titleView = (TextView)title;
		}
	}

	@Override
	public final void bindItem(HelpTopic item, DashboardViewHolder viewHolder) {
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

		ComponentProvider componentProvider = ClaimFormUtils.resolveRepository(this);
		viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, item, 2));
		// The three ordinal switches must follow the enum's order. An ordinal outside 0 to 7
		// throws NoWhenBranchMatchedException.
		viewHolder.backgroundView.setImageResource(switch (item.ordinal()) {
			case 0 -> R.drawable.imprint_header;
			case 1 -> R.drawable.claim_header;
			case 2 -> R.drawable.service_contact_header;
			case 3 -> R.drawable.parking_reminder_header;
			case 4 -> R.drawable.profile_header;
			case 5 -> R.drawable.promotion_header;
			case 6 -> R.drawable.support_header;
			case 7 -> R.drawable.tips_header;
			default -> throw new NoWhenBranchMatchedException();
		});
		viewHolder.iconView.setImageResource(switch (item.ordinal()) {
			case 0 -> R.drawable.ic_info_filled;
			case 1 -> R.drawable.ic_broken_glass_filled;
			case 2 -> R.drawable.ic_phone_filled;
			case 3 -> R.drawable.ic_car_filled;
			case 4 -> R.drawable.ic_avatar_filled;
			case 5 -> R.drawable.ic_swimming_ring_filled;
			case 6 -> R.drawable.ic_sirene_filled;
			case 7 -> R.drawable.ic_lightbulb_filled;
			default -> throw new NoWhenBranchMatchedException();
		});
		// The parking title comes from the parking store, so the tile shows the current state each
		// time it is bound.
		if (item == HelpTopic.parkingReminder) {
			TextView title = viewHolder.titleView;
			// A stored parking spot switches the tile from "remind" to "find"
			boolean parked = componentProvider.getParkingStore().getParking() != null;

			title.setText(parked
					? R.string.ttl_find_parking_lot
					: R.string.ttl_remind_parking_lot);
		} else {
			TextView title = viewHolder.titleView;
			title.setText(switch (item.ordinal()) {
				case 0 ->R.string.ttl_imprint;
				case 1 ->R.string.ttl_report_damage;
				case 2 ->R.string.ttl_service_contact;
				case 3 ->R.string.ttl_remind_parking_lot;
				case 4 ->R.string.ttl_my_data;
				case 5 ->R.string.ttl_about_us;
				case 6 ->R.string.ttl_emergency_help;
				case 7 ->R.string.ttl_tipps_in_damage_case;
				default -> throw new NoWhenBranchMatchedException();
			});
		}
		// A resource id of 0 means there is no subtitle. The text is cleared and the view set to
		// GONE so it takes up no space. Both branches set text and visibility because holders are
		// recycled across topics.
		if (item.getSubtitleRes() == 0) {
			viewHolder.subtitleView.setText("");
			viewHolder.subtitleView.setVisibility(View.GONE);
		} else {
			viewHolder.subtitleView.setText(item.getSubtitleRes());
			viewHolder.subtitleView.setVisibility(View.VISIBLE);
		}
		if (item.getSecondarySubtitleRes() == 0) {
			viewHolder.detailView.setText("");
			viewHolder.detailView.setVisibility(View.GONE);
		} else {
			viewHolder.detailView.setText(item.getSecondarySubtitleRes());
			viewHolder.detailView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final DashboardViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		// attachToRoot is false because the RecyclerView attaches the item itself. The parent is
		// still passed so the layout params can be resolved.
		View view = getLayoutInflater().inflate(R.layout.item_dashboard, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026dashboard, parent, false)");
		DashboardViewHolder holder = new DashboardViewHolder(view);
		// The inflated layout params are overwritten so that every tile has the size computed in
		// the constructor.
		holder.itemView.getLayoutParams().width = itemWidth;
		holder.itemView.getLayoutParams().height = itemHeight;
		return holder;
	}

	public DashboardAdapter(androidx.fragment.app.FragmentActivity context, ItemClickListener delegate) {
		super(context);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		listener = delegate;
		// In landscape the tiles leave 150dp of the width free
		itemWidth = getResources().getDisplayMetrics().widthPixels > getResources().getDisplayMetrics().heightPixels ? getResources().getDisplayMetrics().widthPixels - ViewExtensionsKt.dpToPx(getResources(), 150.0F) : getResources().getDisplayMetrics().widthPixels;
		Resources resources = getResources();
		int ratioId = R.dimen.dashboard_item_height_ratio;
		// The float is read straight after getValue fills the value.
		TypedValue ratio = new TypedValue();
		resources.getValue(ratioId, ratio, true);
		// The height is the width times the ratio, truncated by the int cast. A width of 1080 with
		// a ratio of 0.5 gives 540.
		itemHeight = (int)((float)itemWidth * ratio.getFloat());
	}
}
