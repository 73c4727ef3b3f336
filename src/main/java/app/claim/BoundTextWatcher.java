package app.claim;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binds one field's edits to the holder's delegate. The before and after callbacks only check
 * their argument.
 */
public final class BoundTextWatcher implements TextWatcher {
    public final FormFieldTextAdapter holder;
    public final StringValueField field;

    public BoundTextWatcher(final FormFieldTextAdapter holder, final StringValueField field) {
        this.holder = holder;
        this.field = field;
    }

    public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
    }

    public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Runs on every change and sends the full current text, not just the edited range.
        holder.delegate.onItemChanged(holder, field, charSequence.toString());
    }

    public void afterTextChanged(final Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "text");
    }
}
