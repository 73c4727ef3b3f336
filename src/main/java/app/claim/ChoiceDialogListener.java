/*
 * Applies a yes/no dialog choice to a YesNoFieldModel: the clicked index becomes true, false or
 * null, the dialog closes, and the owner's delegate is told only when the value actually changes.
 */
package app.claim;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener {
    public final YesNoFieldModel item;
    public final YesNoFieldDelegate owner;

    @Override public final void onClick(final DialogInterface dialogInterface, final int which) {
        final YesNoFieldModel item;
        Intrinsics.checkNotNullParameter(item = this.item, "$item");
        final YesNoFieldDelegate owner;
        Intrinsics.checkNotNullParameter(owner = this.owner, "this$0");
        final Boolean selectedValue;
        // Index 1 maps to true, 2 to false, and any other index, such as 0, clears the answer to
        // null.
        switch (which) {
            default: {
                selectedValue = null;
                break;
            }
            case 2: {
                selectedValue = false;
                break;
            }
            case 1: {
                selectedValue = true;
                break;
            }
        }
        dialogInterface.dismiss();
        // areEqual treats two nulls as equal, so picking index 1 while item.value is already true
        // sends no change.
        if (!Intrinsics.areEqual(selectedValue, item.value)) {
            owner.delegate.onItemChanged(owner, item, selectedValue);
        }
    }

    public ChoiceDialogListener(final YesNoFieldModel item, final YesNoFieldDelegate owner) {
        this.item = item;
        this.owner = owner;
    }
}
