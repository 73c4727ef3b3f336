/*
 * An adapter that shows InternationalEmergencyNumber rows, each with a flag image, a country name
 * and a phone number. Row clicks go through SwitchingClickListener, which is built with this
 * adapter and the row's number. A fixed DividerDecoration with 80dp of spacing is exposed as the
 * list decoration.
 */
package app.claim;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import adapter.ItemAdapter;
import adapter.ItemDecoration;
import widgetlabs.amv.service.R;

public final class EmergencyNumberAdapter extends ItemAdapter<Object, RecyclerView.ViewHolder> {
	/**
	 * This field can be replaced at any time through setClickListener.
	 */
	public Function1<? super InternationalEmergencyNumber, Unit> clickListener;
	public final DividerDecoration spacingDecoration;

	public final void setClickListener(Function1<? super InternationalEmergencyNumber, Unit> listener) {
		clickListener = listener;
	}

	public static final class EmergencyNumberViewHolder extends RecyclerView.ViewHolder {
		public final ImageView iconView;
		public final TextView numberView;
		public final TextView labelView;

		public EmergencyNumberViewHolder(View view) {
			super(view);
			View icon = view.findViewById(android.R.id.icon1);
			Intrinsics.checkNotNull(icon);
			iconView = (ImageView)icon;
			View numberText = view.findViewById(android.R.id.text2);
			Intrinsics.checkNotNull(numberText);
			numberView = (TextView)numberText;
			View label = view.findViewById(android.R.id.text1);
			Intrinsics.checkNotNull(label);
			labelView = (TextView)label;
		}
	}

	@Override
	public final void bindItem(Object item,
								 RecyclerView.ViewHolder viewHolder) {
		// Both casts happen before the null check, so an item of the wrong type throws
		// ClassCastException.
		InternationalEmergencyNumber number = (InternationalEmergencyNumber)item;
		EmergencyNumberViewHolder holder = (EmergencyNumberViewHolder)viewHolder;
		Intrinsics.checkNotNullParameter(holder, "viewHolder");
		holder.iconView.setImageResource(number.flagResource);
		holder.labelView.setText(number.countryName);
		holder.numberView.setText(number.phoneNumber);
		// A new listener is attached on every bind, so a recycled row always reports the number it
		// currently shows.
		holder.itemView.setOnClickListener(new SwitchingClickListener(this, number, 4));
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = getLayoutInflater().inflate(R.layout.item_emergency_number, parent, false);
		Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026cy_number, parent, false)");
		return new EmergencyNumberViewHolder(view);
	}

	@Override
	public final ItemDecoration getDecoration() {
		return spacingDecoration;
	}

	public EmergencyNumberAdapter(androidx.fragment.app.FragmentActivity context) {
		super(context);
		Resources resources = context.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
		// 80dp converted to pixels
		float spacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80F, context.getResources().getDisplayMetrics());
		spacingDecoration = new DividerDecoration(resources, spacing);
	}
}
