/*
 * Focus listener for a form text row: the row's item view is marked selected while its input holds
 * focus and cleared when focus leaves. Gaining focus also asks KeyboardUtils to show the keyboard
 * for the input view.
 */
package app.claim;

import android.view.View;

import app.view.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final FormFieldTextAdapter.FormFieldViewHolder holder;

    public FocusHighlightListener(FormFieldTextAdapter.FormFieldViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FormFieldTextAdapter.FormFieldViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$this_setUpValueView");
        holder.itemView.setSelected(hasFocus);
        if (hasFocus) {
            KeyboardUtils.showKeyboard(holder.inputView);
        }
    }
}
