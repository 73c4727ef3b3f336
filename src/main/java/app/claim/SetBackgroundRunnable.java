/*
 * Deferred task that, when run, sets the stored drawable as the background of the stored form view
 * holder's item view.
 */
package app.claim;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class SetBackgroundRunnable implements Runnable {
	public final BaseFormFieldAdapter.FormViewHolder holder;
	public final Drawable drawable;

	public SetBackgroundRunnable(BaseFormFieldAdapter.FormViewHolder holder, Drawable drawable) {
		this.holder = holder;
		this.drawable = drawable;
	}

	@Override
	public final void run() {
		BaseFormFieldAdapter.FormViewHolder viewHolder = holder;
		Drawable drawable = this.drawable;
		Intrinsics.checkNotNullParameter(viewHolder, "$this_with");
		// Per View.setBackground, a null drawable removes the item view's background.
		viewHolder.itemView.setBackground(drawable);
	}
}
