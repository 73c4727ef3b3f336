/*
 * Maps a bare result value, not its task, to a follow-up Task.
 */
package tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result);
}
