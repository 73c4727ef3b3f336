/*
 * State object for the suspending save call. When resumed, it stores the result, sets the sign bit
 * of label, and calls EditPolicyNumberFragment.submitPolicy again with itself, so that call can
 * continue from where it suspended.
 */
package app.claim;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.EditPolicyNumberFragment", f = "EditPolicyNumberFragment.kt", l = {147, 149}, m = "save")
public final class SaveEditPolicyContinuation extends ContinuationImpl {

    public final EditPolicyNumberFragment fragment;

    public androidx.fragment.app.FragmentActivity activity;

    public Object result;

    public int label;

    public SaveEditPolicyContinuation(EditPolicyNumberFragment fragment, kotlin.coroutines.Continuation<? super SaveEditPolicyContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit leaves the lower bits of label unchanged; for example, 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return EditPolicyNumberFragment.submitPolicy(this.fragment, this);
    }
}
