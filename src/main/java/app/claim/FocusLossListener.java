/*
 * One INSTANCE with a private constructor serves every view it is set on, since it keeps no state.
 * Gaining focus does nothing.
 */
package app.claim;

import android.view.View;

import app.view.KeyboardUtils;

/** Hides the soft keyboard when the view it watches loses the focus. */
public final class FocusLossListener implements View.OnFocusChangeListener {

    public static final FocusLossListener INSTANCE = new FocusLossListener();

    private FocusLossListener() {
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardUtils.hideKeyboard(view);
        }
    }
}
