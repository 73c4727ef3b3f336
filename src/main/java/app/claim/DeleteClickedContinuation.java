/*
 * Holds the suspended state of ClaimFragment.deleteClicked between its suspension points: the
 * fragment, the claim item, the resume label and the last result.
 */
package app.claim;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.ClaimFragment", f = "ClaimFragment.kt", l = {39, 57}, m = "deleteClicked")
public final class DeleteClickedContinuation extends ContinuationImpl {
    public ClaimFragment fragment;
    public Claim item;
    public int label;
    public final ClaimFragment owner;
    public Object result;

    public DeleteClickedContinuation(ClaimFragment claimFragment, kotlin.coroutines.Continuation<? super DeleteClickedContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = claimFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so deleteClicked reuses this frame and does not
        // make a new continuation.
        this.label |= Integer.MIN_VALUE;
        return ClaimFragment.deleteClicked(this.owner, this);
    }
}
