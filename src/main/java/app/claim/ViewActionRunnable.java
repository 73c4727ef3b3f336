/*
 * Runs one of two deferred view tasks, chosen by the action code: 0 deselects a form row and then
 * clears its focus or moves it on, and any other code clears a layout's pending attach flag.
 */
package app.claim;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.NoAutofocusFrameLayout;
import kotlin.jvm.internal.Intrinsics;

public final class ViewActionRunnable implements Runnable {

	public final int action;
	public final Object target;

	public ViewActionRunnable(Object target, int action) {
		this.action = action;
		this.target = target;
	}

	@Override
	public void run() {
		switch (action) {
			case 0:
				RecyclerView.ViewHolder holder = (BaseFormFieldAdapter.FormViewHolder) target;
				Intrinsics.checkNotNullParameter(holder, "$this_with");
				View view = holder.itemView;
				view.setSelected(false);
				// In touch mode the row only drops focus. With key navigation, focus is handed on
				// so that some view stays focused.
				if (view.isInTouchMode()) {
					view.clearFocus();
				} else {
					// Outside touch mode, focus moves to the next view below, if one exists.
					View next = view.focusSearch(View.FOCUS_DOWN);
					if (next != null) {
						next.requestFocus();
					}
				}
				return;
			default:
				// Any code other than 0 lands here, so this target must be that layout type or the
				// cast throws.
				NoAutofocusFrameLayout noAutofocusFrameLayout = (NoAutofocusFrameLayout) target;
				Intrinsics.checkNotNullParameter(noAutofocusFrameLayout, "this$0");
				noAutofocusFrameLayout.attachPending = false;
		}
	}
}
