/*
 * Routes a click on a form row to its adapter. It keeps the adapter, the FormField and the row's
 * view holder, and passes the FormField and view holder to the adapter's dispatchItemClick, which
 * decides what the click does.
 */
package app.claim;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ItemActionListener implements android.view.View.OnClickListener {
    public final BaseFormFieldAdapter.FormViewHolder holder;
    public final BaseFormFieldAdapter owner;
    public final FormField item;

    @Override public final void onClick(final View view) {
        final BaseFormFieldAdapter owner;
        // Each checkNotNullParameter throws if a captured value is null, before the adapter is
        // called.
        Intrinsics.checkNotNullParameter(owner = this.owner, "this$0");
        final FormField item;
        Intrinsics.checkNotNullParameter(item = this.item, "$item");
        final BaseFormFieldAdapter.FormViewHolder holder;
        Intrinsics.checkNotNullParameter(holder = this.holder, "$this_setUpItemView");
        owner.dispatchItemClick(item, holder);
    }

    public ItemActionListener(final BaseFormFieldAdapter owner, final FormField item, final BaseFormFieldAdapter.FormViewHolder holder) {
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }
}
