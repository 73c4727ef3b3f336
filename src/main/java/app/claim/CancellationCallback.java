package app.claim;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.CancellationException;
import kotlin.ResultKt;

public final class CancellationCallback
        implements OnCanceledListener {
    public final kotlin.coroutines.Continuation<Object> continuation;

    /**
     * On cancel, the continuation receives a new CancellationException through ResultKt.createFailure and never a
     * result.
     */
    @Override
    public final void onCanceled() {
        continuation.resumeWith(ResultKt.createFailure(
                new CancellationException()));
    }

    public CancellationCallback(
            kotlin.coroutines.SafeContinuation safeContinuation) {
        this.continuation = safeContinuation;
    }
}
