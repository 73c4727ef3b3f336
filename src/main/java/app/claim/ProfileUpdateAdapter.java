/*
 * An adapter that lists YoungAndHomeUpdate entries, showing each entry's save time in a
 * day.month.year, 24-hour format. Row clicks go through ItemClickListener, which is built with
 * this adapter and the row's update. The list decoration spaces items by the material left margin
 * dimension.
 */
package app.claim;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;

import kotlin.jvm.internal.Intrinsics;
import adapter.ItemAdapter;
import adapter.ItemDecoration;
import widgetlabs.amv.service.R;

public final class ProfileUpdateAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
	public final ProfileUpdateListener listener;
	/**
	 * The pattern puts two-digit day and month first, then the year, then hours and minutes on a
	 * 24-hour clock. The formatter uses the default locale and time zone.
	 */
	public final SimpleDateFormat dateFormat;
	public final DividerDecoration spacingDecoration;

	public interface ProfileUpdateListener {
		void onClick(ProfileUpdateAdapter adapter, YoungAndHomeUpdate update);
	}

	public static final class ProfileUpdateViewHolder extends RecyclerView.ViewHolder {
		public final TextView dateView;

		public ProfileUpdateViewHolder(View view) {
			super(view);
			View textView = view.findViewById(android.R.id.text1);
			Intrinsics.checkNotNull(textView);
			dateView = (TextView)textView;
		}
	}

	@Override
	public final void bindItem(Object item, RecyclerView.ViewHolder viewHolder) {
		// The casts happen before the null check, so an item or holder of the wrong type throws
		// ClassCastException.
		YoungAndHomeUpdate update = (YoungAndHomeUpdate)item;
		ProfileUpdateViewHolder holder = (ProfileUpdateViewHolder)viewHolder;
		Intrinsics.checkNotNullParameter(holder, "viewHolder");
		// The listener is rebuilt on each bind, so a recycled row reports the update it currently
		// shows.
		holder.itemView.setOnClickListener(new ItemClickListener(this, update, 7));
		holder.dateView.setText(dateFormat.format(update.dateSaved));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = getLayoutInflater().inflate(R.layout.item_profile_update, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026le_update, parent, false)");
		return new ProfileUpdateViewHolder(view);
	}

	@Override
	public final ItemDecoration getDecoration() {
		return spacingDecoration;
	}

	public ProfileUpdateAdapter(androidx.fragment.app.FragmentActivity context, ProfileUpdateListener delegate) {
		super(context);
		Intrinsics.checkNotNullParameter(delegate, "delegate");
		listener = delegate;
		dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm");
		Resources resources = getResources();
		// The spacing is read once, as a whole number of pixels from the dimension resource.
		spacingDecoration = new DividerDecoration(resources, resources.getDimensionPixelSize(R.dimen.material_list_item_margin_left));
	}
}
