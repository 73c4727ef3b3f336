/*
 * When a dialog opened from a form row is dismissed, posts action 0 of ViewActionRunnable to the
 * row's view, so the row is deselected and its focus is cleared or moved on.
 */
package app.claim;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class FocusOnDismissListener implements DialogInterface.OnDismissListener {

	public final BaseFormFieldAdapter.FormViewHolder holder;

	public FocusOnDismissListener(BaseFormFieldAdapter.FormViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		RecyclerView.ViewHolder viewHolder = holder;
		Intrinsics.checkNotNullParameter(viewHolder, "$this_with");
		// Posting defers the focus change to the view's message queue, so it runs after the
		// dismissal has finished.
		viewHolder.itemView.post(new ViewActionRunnable(viewHolder, 0));
	}
}
