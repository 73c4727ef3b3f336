/*
 * Abstract contract for a one-shot outcome: callers poll its state or register listeners, and
 * implementations decide how completion is reached.
 */
package tasks;

/**
 * A result that arrives later. A task is complete once it holds a result, an exception or a
 * cancellation, and it completes only once.
 */
public abstract class Task<TResult> {
    /**
     * True for all three outcomes; a complete task that is not cancelled and has a null exception
     * succeeded.
     */
    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    /**
     * The result of a successful task. A failed task throws its exception inside a
     * TaskRuntimeException, a cancelled one a CancellationException.
     */
    public abstract TResult getResult();

    /** The exception a failed task holds, null otherwise. */
    public abstract Exception getException();

    /** Runs listener with this task once it is complete; at once if it already is. */
    public abstract Task<TResult> addListener(TaskListener<TResult> listener);
}
