/*
 * Dialog button listener that resumes a suspended caller with Unit, so the caller can wait until
 * the user acknowledges the dialog.
 */
package app.claim;

import android.content.DialogInterface;

import kotlin.Unit;

public final class AcknowledgeClickListener
implements DialogInterface.OnClickListener {
	
	
	// Fields
	//
	public final kotlin.coroutines.Continuation<Unit> continuation;
	
	
	// Construction
	//
	public AcknowledgeClickListener(kotlin.coroutines.SafeContinuation safeContinuation) {
		// Stored as a plain Continuation; as a SafeContinuation it accepts only one resume, and a
		// second one throws IllegalStateException.
		this.continuation = safeContinuation;
	}
	
	
	// Inherited Methods
	//
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog is dismissed before resuming, so the suspended caller continues with it
		// already gone. The button index is ignored.
		dialog.dismiss();
		kotlin.coroutines.Continuation<Unit> continuation = this.continuation;
		Unit unit = Unit.INSTANCE;
		continuation.resumeWith(unit);
	}
	
	
}
