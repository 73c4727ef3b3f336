/*
 * Owns a TaskImpl and completes it from outside. The AbstractTask constructor links cancellation:
 * when that token's completion reports any result, the source's CancelTaskListener is invoked.
 * setException marks the task completed under its lock and ignores every call after the first
 * completion. It then drains the queued listeners outside the lock.
 */
package tasks;

import app.claim.CancelTaskListener;

public final class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task;

    public TaskCompletionSource(AbstractTask task) {
        this.task = new TaskImpl<>();

        OnTokenCanceledListener callback = new CancelTaskListener(this)::onCanceled;
        ((VoidTask) task).completion.addResultListener(new CancelForwarder(callback));
    }

    public final void setException(Exception exception) {
        TaskImpl<TResult> task = this.task;
        if (exception == null) {
            // A null exception is rejected before any lock is taken, leaving the task untouched.
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (task.lock) {
            if (task.completed) {
                return;
            }
            task.completed = true;
            task.exception = exception;
        }
        task.completionQueue.drain(task);
    }

    public TaskCompletionSource() {
        this.task = new TaskImpl<>();
    }
}
