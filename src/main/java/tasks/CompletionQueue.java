/*
 * Holds listeners waiting on a task and runs them against it when drain is called. enqueue appends
 * under the lock, creating the deque on first use. drain claims the dispatching flag, so only one
 * drain loop runs at a time. A call that finds no deque, or finds dispatching already set, returns
 * immediately.
 */
package tasks;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionQueue<TResult> {
    @GuardedBy("mLock")
    public ArrayDeque pending;
    public final Object lock = new Object();
    @GuardedBy("mLock")
    public boolean dispatching;

    public final void drain(Task<TResult> task) {
        synchronized (lock) {
            if (this.pending == null || this.dispatching) {
                return;
            } else {
                this.dispatching = true;
            }
        }

        do {
            TaskListener listener;
            synchronized (lock) {
                listener = (TaskListener) this.pending.poll();
                if (listener == null) {
                    this.dispatching = false;
                    return;
                }
            }
            // The listener runs outside the lock, so it may enqueue more listeners. A nested drain
            // returns at once because dispatching is set, and this loop picks up the new entries.
            listener.run(task);
        } while (true);
    }

    public final void enqueue(TaskListener<TResult> listener) {
        synchronized (lock) {
            if (this.pending == null) {
                this.pending = new ArrayDeque();
            }
            this.pending.add(listener);
        }
    }
}
