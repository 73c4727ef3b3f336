/*
 * Runs a ChainedCompletion's continuation on a finished task, then waits on the task the
 * continuation returns and passes that task's outcome to the owner's onCanceled, onFailure or
 * onResult.
 */
package tasks;

/**
 * Runs a ChainedCompletion's continuation with the finished task, then relays the task the
 * continuation returned into the completion. A continuation that throws fails the completion; one
 * that throws a TaskRuntimeException fails it with the wrapped exception.
 */
public final class ChainedRunnable<TResult, TContinuationResult> implements Runnable {
    public final ChainedCompletion<TResult, TContinuationResult> owner;

    public final Task<TResult> task;

    /** The caller's variant number (ChainedCompletion passes 0); it does not change the run. */
    public final int variant;

    public ChainedRunnable(ChainedCompletion<TResult, TContinuationResult> owner, Task<TResult> task, int variant) {
        this.owner = owner;
        this.task = task;
        this.variant = variant;
    }

    @Override
    public final void run() {
        Task<TContinuationResult> next;
        // There is no cancellation check here: a cancelled task reaches the continuation, and if
        // it calls getResult() the CancellationException is caught below and fails the completion.
        try {
            next = owner.continuation.then(task);
        } catch (TaskRuntimeException e) {
            Throwable cause = e.getCause();
            owner.completion.trySetException(cause instanceof Exception ? (Exception) cause : e);
            return;
        } catch (Exception e) {
            owner.completion.trySetException(e);
            return;
        }
        // A null return goes to owner.onFailure, not to completion.trySetException.
        if (next == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addListener(done -> {
            // The checks run in this order because getResult() throws for a cancelled or failed
            // task, so it is read only when neither applies.
            if (done.isCanceled()) {
                owner.onCanceled();
            } else if (done.getException() != null) {
                owner.onFailure(done.getException());
            } else {
                owner.onResult(done.getResult());
            }
        });
    }
}
