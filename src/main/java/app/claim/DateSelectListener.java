/*
 * Dialog click handler that dismisses the dialog, builds the chosen date with the buildValue
 * function, and tells the adapter's delegate about it only if it differs from the item's current
 * date.
 */
package app.claim;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class DateSelectListener implements android.content.DialogInterface.OnClickListener {
    public final Function0 buildValue;
    public final DateValueField item;
    public final DateTimeFieldAdapter owner;

    public DateSelectListener(Function0 buildValue,DateValueField item, DateTimeFieldAdapter owner) {
        this.buildValue = buildValue;
        this.item = item;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        final Function0 buildValue = this.buildValue;
        final DateValueField item = this.item;
        final DateTimeFieldAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(buildValue, "$buildValue");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        dialog.dismiss();
        final Date date = (Date) buildValue.invoke();
        // areEqual is null-safe, so two nulls or two equal dates count as no change, and the
        // delegate is not called.
        if (Intrinsics.areEqual(date, item.date)) {
            return;
        }
        owner.delegate.onItemChanged(owner, item, date);
    }
}
