package app.claim;

import android.view.View;

import app.view.KeyboardUtils;
import kotlin.jvm.internal.Intrinsics;

public final class FocusHighlightListener implements View.OnFocusChangeListener {
    public final FormFieldTextAdapter.FormFieldViewHolder holder;

    public FocusHighlightListener(FormFieldTextAdapter.FormFieldViewHolder formFieldViewHolder) {
        this.holder = formFieldViewHolder;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        FormFieldTextAdapter.FormFieldViewHolder formFieldViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(formFieldViewHolder, "$this_setUpValueView");
        // The row's selected state follows focus. The keyboard is only shown on gaining focus and
        // is never hidden on losing it.
        formFieldViewHolder.itemView.setSelected(z);
        if (z) {
            KeyboardUtils.showKeyboard(formFieldViewHolder.inputView);
        }
    }
}
