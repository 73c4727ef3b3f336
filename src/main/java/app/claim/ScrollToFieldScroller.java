/*
 * Smooth scroller that brings a form row to the top of the list and then hands control back to the
 * form. When the scroll stops it lets the window take touches again and calls focusItem without
 * smooth scrolling, which taps the now-visible row.
 */
package app.claim;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToFieldScroller extends LinearSmoothScroller {
	public final FragmentActivity activity;
	public final FormFragment formFragment;
	public final String key;
	public final FormTableEntryId entryId;

	public ScrollToFieldScroller(int position, FragmentActivity activity, FormFragment fragment, String key, FormTableEntryId entryId, Context context) {
		super(context);
		this.activity=activity;
		this.formFragment=fragment;
		this.key=key;
		this.entryId=entryId;
		setTargetPosition(position);
	}

	@Override
	public final void onStop() {
		super.onStop();
		Activity activity = this.activity;
		Intrinsics.checkNotNullParameter(activity, "<this>");
		// This clears the not-touchable flag that focusItem set before scrolling; without it, the
		// window would keep ignoring touches.
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		this.formFragment.focusItem(this.key, this.entryId, false);
	}

	@Override
	public final int getVerticalSnapPreference() {
		// Snap to start lines up the target row's top with the top of the list.
		return SNAP_TO_START;
	}
}
