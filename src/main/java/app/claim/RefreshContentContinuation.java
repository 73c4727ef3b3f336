/*
 * Holds the suspended state of DocumentFragment.loadDocuments: result keeps the value the
 * coroutine resumes with, and label records where it stopped. invokeSuspend hands control back to
 * loadDocuments with this object as its continuation.
 */
package app.claim;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.DocumentFragment", f = "DocumentFragment.kt", l = 122, m = "refreshContent")
public final class RefreshContentContinuation
        extends ContinuationImpl {
    public final DocumentFragment owner;

    public DocumentFragment fragment;

    public Object result;

    public int label;

    public RefreshContentContinuation(
            DocumentFragment documentFragment,
            kotlin.coroutines.Continuation<? super RefreshContentContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.owner = documentFragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label before re-entering loadDocuments marks the call as a
        // resumption of this continuation and not a fresh start.
        this.label |= Integer.MIN_VALUE;
        return DocumentFragment.loadDocuments(this.owner, this);
    }
}
