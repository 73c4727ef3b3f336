/*
 * Continuation object for the suspending document list refresh in DocumentFragment. It carries the
 * fragment and state across suspension, and each resume stores the result and calls
 * DocumentFragment.loadDocuments again with itself.
 */
package app.claim;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "app.DocumentsFragment", f = "DocumentsFragment.kt", l = {191}, m = "refreshContentList")
public final class RefreshDocumentsContinuation extends ContinuationImpl {

	public int label;

	public DocumentFragment fragmentRef;

	public Object result;

	public final DocumentFragment fragment;

	public RefreshDocumentsContinuation(DocumentFragment documentFragment, kotlin.coroutines.Continuation<? super RefreshDocumentsContinuation> continuation) {
		super((kotlin.coroutines.Continuation) continuation);
		fragment = documentFragment;
	}

	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The OR sets only the sign bit, leaving the lower bits of label as loadDocuments left
		// them.
		label |= Integer.MIN_VALUE;
		return DocumentFragment.loadDocuments(fragment,  this);
	}

}
