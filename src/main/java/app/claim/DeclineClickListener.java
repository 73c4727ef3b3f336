package app.claim;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

/**
 * Counterpart of ConfirmClickListener that resumes with false. Only one of the two may fire for a
 * continuation, since it can be resumed once.
 */
public final class DeclineClickListener implements DialogInterface.OnClickListener {

    public final Continuation<Boolean> continuation;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Continuation<Boolean> continuation = this.continuation;
        continuation.resumeWith(Boolean.FALSE);
    }

    public DeclineClickListener(Continuation<Boolean> continuation) {
        this.continuation = continuation;
    }
}
