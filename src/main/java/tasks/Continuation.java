package tasks;

/**
 * Maps a task to a result and may throw.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws Exception;
}
