/*
 * Closes a dialog through its negative button and resumes a suspended caller with false, so a
 * coroutine awaiting the dialog's answer continues with a refusal.
 */
package app.claim;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

	public final kotlin.coroutines.Continuation<Boolean> result;

	public NegativeClickListener(kotlin.coroutines.SafeContinuation result) {
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		result.resumeWith(Boolean.FALSE);
	}
}
