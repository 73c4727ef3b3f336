/*
 * Task listener that, when run with a task, posts a ContinueRunnable carrying itself and that task
 * to the main-thread executor. The continuation and target taskSource are exposed as public
 * fields.
 */
package tasks;

import java.util.concurrent.Executor;

public final class ContinueWithListener<TResult, TContinuationResult> implements TaskListener<TResult> {

    public final Continuation<TResult, TContinuationResult> continuation;

    public final Executor executor;

    public final TaskImpl<TContinuationResult> taskSource;

    public ContinueWithListener(Tasks.MainThreadExecutor executor,
                                Continuation continuation,
                                TaskImpl taskSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.taskSource = taskSource;
    }

    @Override
    public final void run(Task<TResult> task) {
        executor.execute(new dispatch.ContinueRunnable(this, task, 2));
    }
}
