/*
 * When a dialog is dismissed, posts an ActionRunnable with action 4 for the stored form field
 * holder to its item view.
 */
package app.claim;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
	public final FormFieldViewHolder holder;

	public DialogDismissListener(FormFieldViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface) {
		FormFieldViewHolder viewHolder = holder;
		int focusAction = 4;
		Intrinsics.checkNotNullParameter(viewHolder, "$this_with");
		// Posting defers the action to a later pass of the message queue instead of running it
		// inside the dismiss callback.
		viewHolder.itemView.post(new ActionRunnable(viewHolder, focusAction));
	}
}
