/*
 * Dialog button listener that resumes a suspended call with true once the user accepts.
 */
package app.claim;

import android.content.DialogInterface;

public final class AcceptClickListener implements DialogInterface.OnClickListener {
    public final kotlin.coroutines.Continuation<Boolean> continuation;

    /**
     * A SafeContinuation accepts a single resume; a further resumeWith throws
     * IllegalStateException.
     */
    public AcceptClickListener(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    // Closes the dialog and hands true to the waiting continuation.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Dismissal comes first, so the dialog is already closed when true is handed on.
        dialog.dismiss();
        continuation.resumeWith(Boolean.TRUE);
    }
}
