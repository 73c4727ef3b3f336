/*
 * An Executor that hands every task unchanged to the executor it wraps.
 */
package app.executor;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the wrapped executor.
 */
public final class ExecutorWrapper implements Executor {
    public final Executor executor;

    public ExecutorWrapper(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        executor.execute(task);
    }
}
