package app.claim;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the state of the suspended confirmAndDeleteDraft call. The L$ fields hold its locals
 * across suspension points.
 */
@DebugMetadata(c="app.DamageReportsFragment", f="DamageReportsFragment.kt", l={38, 53, 55}, m="confirmAndDeleteDraft")
public final class ConfirmDeleteDraftContinuation
extends ContinuationImpl {
    public DamageReportsFragment L$0;
    public SavedFormItem L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final DamageReportsFragment this$0;

    public ConfirmDeleteDraftContinuation(DamageReportsFragment damageReportsFragment, Continuation<? super ConfirmDeleteDraftContinuation> continuation) {
        super((Continuation)continuation);
        this.this$0 = damageReportsFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so deleteDraft reuses this object
        // instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return DamageReportsFragment.deleteDraft(this.this$0, this.L$1, this);
    }
}
