/*
 * Bridges a finished task to a ContinueWithListener: run() hands the task to the listener's
 * continuation and settles the listener's taskSource with the outcome. Construction only stores
 * the three fields, so nothing happens until run() is called.
 */
package dispatch;

import tasks.ContinueWithListener;
import tasks.Task;
import tasks.TaskRuntimeException;

/**
 * Runs a ContinueWithListener's continuation with the finished task and completes the listener's
 * task with what it returns. A cancelled task cancels it; a continuation that throws fails it (with
 * the wrapped exception for a TaskRuntimeException).
 */
public final class ContinueRunnable<TResult, TContinuationResult> implements Runnable {
    public final ContinueWithListener<TResult, TContinuationResult> listener;

    public final Task<TResult> task;

    /** The caller's variant number (ContinueWithListener passes 2); it does not change the run. */
    public final int variant;

    public ContinueRunnable(ContinueWithListener<TResult, TContinuationResult> listener, Task<TResult> task, int variant) {
        this.listener = listener;
        this.task = task;
        this.variant = variant;
    }

    @Override
    public final void run() {
        // Cancellation is checked before the continuation, so a cancelled task never reaches
        // then(); a failed task does, and if the continuation calls its getResult() the
        // TaskRuntimeException it throws is unwrapped by the first catch.
        if (task.isCanceled()) {
            listener.taskSource.trySetCancelled();
            return;
        }
        TContinuationResult result;
        try {
            result = listener.continuation.then(task);
        } catch (TaskRuntimeException e) {
            Throwable cause = e.getCause();
            // A cause that is not an Exception, or no cause at all, leaves the
            // TaskRuntimeException itself as the failure.
            listener.taskSource.trySetException(cause instanceof Exception ? (Exception) cause : e);
            return;
        } catch (Exception e) {
            listener.taskSource.trySetException(e);
            return;
        }
        listener.taskSource.trySetResult(result);
    }
}
