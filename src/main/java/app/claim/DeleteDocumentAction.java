/*
 * The continuation passed to the constructor is not kept; each invoke uses the continuation it is
 * given, and the scope argument is ignored.
 */
package app.claim;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine block that deletes a document and reloads the document screen; see
 * DocumentDeletionKt.deleteDocumentAndReload.
 */
public final class DeleteDocumentAction implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DocumentFragment fragment;
    public final long documentId;

    public DeleteDocumentAction(DocumentFragment fragment, long documentId, Continuation<?> continuation) {
        this.fragment = fragment;
        this.documentId = documentId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Returns whatever the suspending call returns, including the suspension marker when it
        // suspends.
        return DocumentDeletionKt.deleteDocumentAndReload(fragment, documentId, continuation);
    }
}
