/*
 * Holds a task's outcome in four fields guarded by lock. trySetResult, trySetException and
 * trySetCancelled each mark the task complete at most once and then drain completionQueue with it,
 * while the getters read under the same lock. addListener queues a callback and drains at once
 * when the task is already complete; addResultListener wraps it to pass on only successes.
 */
package tasks;

import java.util.concurrent.CancellationException;

import javax.annotation.concurrent.GuardedBy;

/**
 * The task a TaskCompletionSource completes. The first trySet* call wins; each completion hands
 * the task to the listeners waiting in completionQueue.
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();

    public final CompletionQueue<TResult> completionQueue = new CompletionQueue<>();

    @GuardedBy("lock")
    public boolean completed;

    @GuardedBy("lock")
    public boolean canceled;

    @GuardedBy("lock")
    public TResult result;

    @GuardedBy("lock")
    public Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // Cancellation is checked first; a task that is not yet complete has neither flag set
            // and returns null here instead of throwing.
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskRuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Task<TResult> addListener(TaskListener<TResult> listener) {
        // Enqueuing before reading completed means a completion racing with this call still finds
        // the listener when it drains; if the task was already complete, this call drains the
        // queue itself.
        completionQueue.enqueue(listener);
        synchronized (lock) {
            if (!completed) {
                return this;
            }
        }
        completionQueue.drain(this);
        return this;
    }

    /** Calls listener with the result once the task succeeds; failures and cancellations skip it. */
    public final Task<TResult> addResultListener(ResultListener<? super TResult> listener) {
        return addListener(task -> {
            // The same test order as getResult, so getResult here never throws.
            if (!task.isCanceled() && task.getException() == null) {
                listener.onResult(task.getResult());
            }
        });
    }

    public final boolean trySetResult(TResult value) {
        synchronized (lock) {
            // Only the first of the three trySet calls changes state; later ones return false, so
            // trySetResult after trySetCancelled leaves getResult throwing CancellationException.
            if (completed) {
                return false;
            }
            completed = true;
            result = value;
        }
        // The queue is drained after the lock is released, so listeners do not run while holding
        // it.
        completionQueue.drain(this);
        return true;
    }

    public final boolean trySetException(Exception value) {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            exception = value;
        }
        completionQueue.drain(this);
        return true;
    }

    public final boolean trySetCancelled() {
        synchronized (lock) {
            if (completed) {
                return false;
            }
            completed = true;
            canceled = true;
        }
        completionQueue.drain(this);
        return true;
    }
}
