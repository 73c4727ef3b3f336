/*
 * Adapts an OnTokenCanceledListener to ResultListener: any result, whatever its value, triggers
 * onCanceled.
 */
package tasks;

public final class CancelForwarder implements ResultListener {
    public final OnTokenCanceledListener callback;

    public CancelForwarder(OnTokenCanceledListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        callback.onCanceled();
    }
}
