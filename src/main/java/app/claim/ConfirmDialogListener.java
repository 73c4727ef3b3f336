/*
 * Positive-button counterpart of the cancel listener. It dismisses the dialog first, so the dialog
 * is gone before the suspended caller resumes with true.
 */
package app.claim;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final kotlin.coroutines.Continuation<Boolean> continuation;

    public ConfirmDialogListener(kotlin.coroutines.SafeContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.continuation.resumeWith(Boolean.TRUE);
    }
}
