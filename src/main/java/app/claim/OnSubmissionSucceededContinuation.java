/*
 * Holds the state of a suspended call for the fragment's submission flow as plain mutable fields:
 * the response, claim, profile, activity, photo counters and resume label. On resumption,
 * invokeSuspend stores the result, sets the sign bit of resumeLabel while keeping its lower bits,
 * and calls ClaimSubmissionFragment.submitClaim again with this object.
 */
package app.claim;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "app.ClaimSubmissionFragment", f = "ClaimSubmissionFragment.kt", l = { 137, 144, 146, 153, 156, 158, 164 }, m = "onSubmissionSucceeded")
public final class OnSubmissionSucceededContinuation extends ContinuationImpl {
    public Object response;
    public Claim claim;
    public Profile profile;
    public androidx.fragment.app.FragmentActivity activity;
    public int photoIndex;
    public int photoCount;
    public Object state;
    public Object result;
    public int resumeLabel;
    public final ClaimSubmissionFragment owner;

    public OnSubmissionSucceededContinuation(final ClaimSubmissionFragment owner, final Continuation<? super OnSubmissionSucceededContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        this.resumeLabel |= Integer.MIN_VALUE;
        return ClaimSubmissionFragment.submitClaim(this.owner, this);
    }
}
