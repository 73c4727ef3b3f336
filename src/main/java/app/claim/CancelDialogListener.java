/*
 * Negative-button handler that closes the dialog and resumes the suspended caller with false, so a
 * waiting confirmation prompt returns no.
 */
package app.claim;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
  public final kotlin.coroutines.Continuation<Boolean> continuation;
  
  public CancelDialogListener(kotlin.coroutines.SafeContinuation continuation) {
    this.continuation = continuation;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    this.continuation.resumeWith(Boolean.FALSE);
  }
}
