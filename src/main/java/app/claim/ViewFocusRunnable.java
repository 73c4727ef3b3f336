/*
 * A task posted to run later, whose type decides what it does with its untyped target. Type 0
 * resets selection and focus on a form row after its dialog closes; any other type clears the
 * pending touch-mode flag on a NoAutofocusFrameLayout.
 */
package app.claim;

import android.view.View;

import app.NoAutofocusFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFocusRunnable implements Runnable {
    public final int type;
    /**
     * Must match type: a FormFieldViewHolder for 0 and a NoAutofocusFrameLayout otherwise, or the
     * cast in run fails.
     */
    public final Object target;

    public ViewFocusRunnable(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override public final void run() {
        final Object target = this.target;
        switch (this.type) {
            default: {
                final NoAutofocusFrameLayout noAutofocusFrameLayout = (NoAutofocusFrameLayout) target;
                Intrinsics.checkNotNullParameter(noAutofocusFrameLayout, "this$0");
                noAutofocusFrameLayout.touchModePending = false;
                return;
            }
            case 0: {
                final FormFieldViewHolder formFieldViewHolder = (FormFieldViewHolder) target;
                Intrinsics.checkNotNullParameter(formFieldViewHolder, "$this_with");
                formFieldViewHolder.itemView.setSelected(false);
                // Outside touch mode, as with keyboard or D-pad input, focus moves to the nearest
                // view below; in touch mode it is simply cleared.
                if (!formFieldViewHolder.itemView.isInTouchMode()) {
                    final View focusSearch;
                    if ((focusSearch = formFieldViewHolder.itemView.focusSearch(View.FOCUS_DOWN)) != null) {
                        focusSearch.requestFocus();
                    }
                } else {
                    formFieldViewHolder.itemView.clearFocus();
                }
            }
        }
    }
}
