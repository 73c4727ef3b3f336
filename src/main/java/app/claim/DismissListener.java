/*
 * When a dialog opened from a form row is dismissed, posts a ViewFocusRunnable of type 0 to the
 * row's item view. The row's selection and focus are then reset after the dismissal has been
 * handled.
 */
package app.claim;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements android.content.DialogInterface.OnDismissListener {
    public final FormFieldViewHolder holder;

    public DismissListener(final FormFieldViewHolder holder) {
        this.holder = holder;
    }

    @Override public final void onDismiss(final DialogInterface dialog) {
        final RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$this_with");
        holder.itemView.post(new ViewFocusRunnable(holder, 0));
    }
}
