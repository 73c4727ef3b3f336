package app.claim;

import android.content.DialogInterface;

import t4.Unit;

public final class ConfirmDialogListener2
implements DialogInterface.OnClickListener {
	
	
	// Fields
	//
	public final w4.Continuation<Unit> continuation;
	
	
	// Construction
	//
	public ConfirmDialogListener2(w4.SafeContinuation safeContinuation) {
		this.continuation = safeContinuation;
	}
	
	
	// Inherited Methods
	//
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// The dialog is dismissed before resuming, so the suspended caller continues with it
		// already gone. The button index is ignored.
		dialogInterface.dismiss();
		w4.Continuation<Unit> continuation = this.continuation;
		Unit unit = Unit.INSTANCE;
		continuation.resumeWith(unit);
	}
	
	
}
