/*
 * Continuation object for the suspending capturePhoto work: it keeps the value handed to the
 * latest resumption and a resume label, and invokeSuspend re-enters
 * ParkingReminderFragment.startPhotoCapture with itself so that call can carry on.
 */
package app.claim;

import android.content.Context;
import android.content.Intent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.ParkingReminderFragment", f = "ParkingReminderFragment.kt", l = 66, m = "capturePhoto")
public final class CapturePhotoContinuation extends ContinuationImpl {

    public ParkingReminderFragment fragment;

    public String fileName;
    public Context context;

    public String photoPath;
    public Intent intent;

    /**
     * Value or failure passed to the latest resumption, stored before startPhotoCapture is
     * re-entered.
     */
    public Object result;

    /**
     * invokeSuspend sets the sign bit (Integer.MIN_VALUE) here before each re-entry and leaves the
     * other bits as they were.
     */
    public int label;

    public final ParkingReminderFragment owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ParkingReminderFragment.startPhotoCapture(this.owner, this);
    }

    public CapturePhotoContinuation(ParkingReminderFragment parkingReminderFragment, Continuation<? super CapturePhotoContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = parkingReminderFragment;
    }
}
