/*
 * Dialog button handler that closes the dialog and resumes the waiting coroutine with false, so
 * the suspended caller receives the choice as a cancel.
 */
package app.claim;

import android.content.DialogInterface;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

public final class CancelClickListener implements DialogInterface.OnClickListener {

	public final Continuation<Boolean> resultCallback;

	public CancelClickListener(SafeContinuation<Boolean> continuation) {
		super();
		this.resultCallback = continuation;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Continuation<Boolean> callback = this.resultCallback;
		callback.resumeWith(Boolean.FALSE);
	}
}
