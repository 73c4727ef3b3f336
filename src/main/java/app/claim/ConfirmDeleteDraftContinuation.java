/*
 * Holds the state of a suspended DamageReportsFragment coroutine: the fragment, item, claim name
 * and date survive across suspension, and result plus label track where it resumes.
 */
package app.claim;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the state of the suspended confirmAndDeleteDraft call. The fields hold its locals
 * across suspension points.
 */
@DebugMetadata(c="app.DamageReportsFragment", f="DamageReportsFragment.kt", l={38, 53, 55}, m="confirmAndDeleteDraft")
public final class ConfirmDeleteDraftContinuation
extends ContinuationImpl {
    public DamageReportsFragment fragment;
    public SavedFormItem item;
    public String claimName;
    public String date;
    public Object result;
    public int label;
    public final DamageReportsFragment owner;

    public ConfirmDeleteDraftContinuation(DamageReportsFragment damageReportsFragment, Continuation<? super ConfirmDeleteDraftContinuation> continuation) {
        super((Continuation)continuation);
        this.owner = damageReportsFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the continuation as being resumed, so the state
        // machine reuses this object rather than wrapping a new one. It then re-enters
        // DamageReportsFragment.deleteDraft with owner, item and itself.
        this.label |= Integer.MIN_VALUE;
        return DamageReportsFragment.deleteDraft(this.owner, this.item, this);
    }
}
