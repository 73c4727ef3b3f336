package tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

public final class OnCompleteHandler<TResult> implements TaskListener<TResult> {

    public final Executor executor;

    @GuardedBy("mLock")
    public OnCanceledListener listener;

    public OnCompleteHandler(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final Object lock = new Object();

    /**
     * Does nothing for a task that was not canceled or a null listener. The null check holds the lock, but
     * the callback is posted outside it.
     */
    @Override
    public final void run(Task<TResult> task) {
        if (!task.isCanceled()) {
            return;
        } else {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new CompleteRunnable(this));
        }
    }
}
