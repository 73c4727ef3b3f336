package app.claim;

import java.util.concurrent.CancellationException;

public final class CancellationCallback
        implements l2.d_2 {
    public final w4.d_2<Object> continuation;

    /**
     * On cancel, the continuation receives a new CancellationException through b.c_2.g and never a
     * result.
     */
    @Override
    public final void onCanceled() {
        continuation.i(b.c_2.g(
                new CancellationException()));
    }

    public CancellationCallback(
            w4.h_2 safeContinuation) {
        this.continuation = safeContinuation;
    }
}
