/*
 * Suspended-state frame for the save of EditDocumentFragment. The activity and result fields carry
 * data between resumptions, and invokeSuspend re-enters EditDocumentFragment.saveDocument with
 * this same frame. label says which of the two suspension points save resumes after.
 */
package app.claim;

import androidx.fragment.app.FragmentActivity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Keeps the suspended state of save across its two suspension points. label records which one to
 * resume after.
 */
@DebugMetadata(c = "app.EditDocumentFragment", f = "EditDocumentFragment.kt", l = {124, 126}, m = "save")
public final class SaveDocumentContinuation extends ContinuationImpl {

    // Kept across a suspension, so that save continues with the same activity after it resumes.
    public FragmentActivity activity;
    // The value or failure the last suspension resumed with, read by saveDocument when it
    // continues.
    public Object result;

    public int label;

    public final EditDocumentFragment owner;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resumed call, so saveDocument continues with this frame.
        this.label |= Integer.MIN_VALUE;
        return EditDocumentFragment.saveDocument(this.owner, this);
    }

    public SaveDocumentContinuation(EditDocumentFragment editDocumentFragment, Continuation<? super SaveDocumentContinuation> continuation) {
        // The caller's continuation becomes the completion, which is resumed once save finishes.
        super((Continuation) continuation);
        this.owner = editDocumentFragment;
    }
}
