package tasks;

import api.TaskException;

/**
 * Maps a task to a result and may throw TaskException.
 */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task) throws TaskException;
}
