/*
 * Shared executors: directExecutor runs work inline on the caller's thread. mainThreadExecutor
 * posts it to a Handler on the main looper, so it runs later on the main thread.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class Tasks {
    public static final DirectExecutor directExecutor = new DirectExecutor();
    public static final Tasks.MainThreadExecutor mainThreadExecutor = new Tasks.MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {

        public final Handler handler;

        public MainThreadExecutor() {
            // Binding to the main looper explicitly makes this safe to construct from any thread.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
