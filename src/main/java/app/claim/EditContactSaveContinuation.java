/*
 * Holds the state of a suspended EditContactFragment save, keeping the activity, the last result
 * and the resume label between suspension points.
 */
package app.claim;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the state of the suspended save call. activity holds the activity across suspension points.
 */
@DebugMetadata(c="app.EditContactFragment", f="EditContactFragment.kt", l={186, 200}, m="save")
public final class EditContactSaveContinuation
extends ContinuationImpl {
    public FragmentActivity activity;
    public Object result;
    public int label;
    public final EditContactFragment owner;

    public EditContactSaveContinuation(EditContactFragment editContactFragment, Continuation<? super EditContactSaveContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = editContactFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label tells the save state machine that this continuation is resuming,
        // so it reuses this object. Re-entering save with itself continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return EditContactFragment.save(this.owner, this);
    }
}
