package app.claim;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Dismisses the dialog and resumes the suspended caller with true. A SafeContinuation throws
 * IllegalStateException if resumed twice.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final Continuation<Boolean> continuation;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Continuation<Boolean> continuation = this.continuation;
        continuation.resumeWith(Boolean.TRUE);
    }

    public ConfirmClickListener(Continuation<Boolean> continuation) {
        this.continuation = continuation;
    }
}
