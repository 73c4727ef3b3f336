/*
 * A single callback that is handed a succeeded task's result value.
 */
package tasks;

/**
 * Receives the result of a task that succeeded.
 */
public interface ResultListener<TResult> {
    void onResult(TResult result);
}
