/*
 * Handles the confirm button of a delete dialog for one document. It dismisses the dialog and
 * starts a coroutine in the fragment's scope that deletes the item with the stored id.
 */
package app.claim;

import android.content.DialogInterface;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteClickListener
implements DialogInterface.OnClickListener {
    public final DocumentFragment fragment;
    public final long itemId;

    public DeleteClickListener(DocumentFragment documentFragment, long itemId) {
        this.fragment = documentFragment;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        DocumentFragment documentFragment = this.fragment;
        long itemId = this.itemId;
        Intrinsics.checkNotNullParameter(documentFragment, "this$0");
        dialogInterface.dismiss();
        // The fragment serves as the CoroutineScope, so the delete job is tied to its lifetime.
        // The default start schedules the job instead of running it inside the click handler.
        BuildersKt.launch(documentFragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteDocumentAction(documentFragment, itemId, null));
    }
}
