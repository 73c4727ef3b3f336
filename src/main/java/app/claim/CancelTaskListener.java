/*
 * Tasks cancellation callback that, when target holds a TaskCompletionSource, asks that source's
 * task to be cancelled. The no-argument constructor stores an OkHttp ConnectionPool as target
 * instead.
 */
package app.claim;

import com.google.android.gms.tasks.OnCanceledListener;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

// Holds one of several delegates; which one depends on the constructor used.
public final class CancelTaskListener implements OnCanceledListener {
    public final Object target;

    /**
     * Assumes target is a TaskCompletionSource, so this fails for a task built around another delegate.
     */
    @Override
    public final void onCanceled() {
        ((tasks.TaskCompletionSource<?>) this.target).task.trySetCancelled();
    }

    public CancelTaskListener(Object target) {
        this.target = target;
    }

    public CancelTaskListener() {
        // TimeUnit.MINUTES is a constant, so this check always passes.
        Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
        // OkHttp's default pool: 5 idle connections, kept alive for 5 minutes.
        this.target = new okhttp3.ConnectionPool();
    }
}
