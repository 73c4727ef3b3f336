/*
 * Holds the suspended state of DamageReportsFragment.loadProfileUpdates so the coroutine can
 * resume. result receives the resumed value and label tracks the resume point. fragment and
 * updates are kept across the suspension.
 */
package app.claim;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "app.DamageReportsFragment",
        f = "DamageReportsFragment.kt",
        l = {104},
        m = "loadProfileUpdates"
)
public final class LoadProfileUpdatesContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public DamageReportsFragment fragment;
    public List updates;
    public final DamageReportsFragment owner;

    public LoadProfileUpdatesContinuation(DamageReportsFragment owner,
                                          Continuation<? super LoadProfileUpdatesContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumed call. The callee can then tell
        // that it should continue with this continuation.
        label |= Integer.MIN_VALUE;
        return DamageReportsFragment.refreshReports(this.owner, this.updates, this);
    }
}
