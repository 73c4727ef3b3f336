/*
 * Links a continuation to a completion task. run posts a ChainedRunnable, carrying this object and
 * the finished source task, to the executor. The three callbacks forward a result, an exception or
 * a cancellation to completion through its try-set methods.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ChainedCompletion<TResult, TContinuationResult>
        implements OnCanceledListener, OnFailureListener, ResultListener<TContinuationResult>, TaskListener<TResult> {

    public final Continuation<TResult, Task<TContinuationResult>> continuation;

    public final Executor executor;

    public final TaskImpl<TContinuationResult> completion;

    /**
     * Only the main-thread executor is accepted, so run always hands work to the main looper's
     * Handler.
     */
    public ChainedCompletion(Tasks.MainThreadExecutor executor, Continuation continuation, TaskImpl completion) {
        this.executor = executor;
        this.continuation = continuation;
        this.completion = completion;
    }

    @Override
    public final void onResult(TContinuationResult r) {
        completion.trySetResult(r);
    }

    @Override
    public final void run(Task<TResult> task) {
        executor.execute(new ChainedRunnable(this, task, 0));
    }

    @Override
    public final void onFailure(Exception exception) {
        completion.trySetException(exception);
    }

    @Override
    public final void onCanceled() {
        completion.trySetCancelled();
    }
}
