/*
 * Closes a dialog through its positive button and resumes a suspended caller with true, so a
 * coroutine awaiting the dialog's answer continues with a confirmation.
 */
package app.claim;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

	public final kotlin.coroutines.Continuation<Boolean> result;

	public PositiveClickListener(kotlin.coroutines.SafeContinuation result) {
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		result.resumeWith(Boolean.TRUE);
	}
}
