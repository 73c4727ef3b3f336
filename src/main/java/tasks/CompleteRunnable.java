/*
 * Calls onCanceled on its OnCompleteHandler's listener, if one is set, under the handler's lock.
 */
package tasks;

/**
 * Posted by an OnCompleteHandler: tells its listener, if it still has one.
 */
public final class CompleteRunnable implements Runnable {
    public final OnCompleteHandler<?> handler;

    public CompleteRunnable(OnCompleteHandler<?> handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The null check and the call both hold handler.lock.
        synchronized (handler.lock) {
            if (handler.listener != null) {
                handler.listener.onCanceled();
            }
        }
    }
}
