/*
 * Holds the suspended state of a parking-data deletion on a ParkingReminderFragment. When work
 * resumes, it records the result and calls the deletion again with itself.
 */
package app.claim;

import android.content.Context;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ParkingReminderFragment", f = "ParkingReminderFragment.kt", l = 76, m = "clearParking")
public final class ClearParkingContinuation extends ContinuationImpl {
	public Object result;
	public final ParkingReminderFragment owner;
	public ParkingReminderFragment parkingReminderFragment;
	public Context context;
	public int label;
	public ClearParkingContinuation(ParkingReminderFragment parkingReminderFragment, kotlin.coroutines.Continuation<? super ClearParkingContinuation> continuation) {
		super((kotlin.coroutines.Continuation) continuation);
		this.owner = parkingReminderFragment;
	}
	
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the top bit of label and keeps its lower bits, then re-enters the deletion with
		// this same object.
		this.label |= 0x80000000;
		
		return ParkingReminderFragment.deleteParkingData(this.owner, this);
	}
}
