/*
 * Turns each edit in a bound text field into a change report: onTextChanged hands the holder's
 * delegate the holder, the field and the full current text. The before and after callbacks only
 * check that the text is non-null.
 */
package app.claim;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

public final class BoundTextWatcher implements TextWatcher {
    public final FormFieldTextAdapter holder;
    public final StringValueField field;

    public BoundTextWatcher(final FormFieldTextAdapter holder, final StringValueField field) {
        this.holder = holder;
        this.field = field;
    }

    public void beforeTextChanged(final CharSequence text, final int start, final int count, final int after) {
        Intrinsics.checkNotNullParameter(text, "text");
    }

    public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The whole text is sent as a fresh string on every change, not just the edited range, so
        // the receiver always gets the complete value.
        holder.delegate.onItemChanged(holder, field, text.toString());
    }

    public void afterTextChanged(final Editable text) {
        Intrinsics.checkNotNullParameter(text, "text");
    }
}
