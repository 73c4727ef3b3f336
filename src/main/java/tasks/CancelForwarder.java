package tasks;

public final class CancelForwarder implements ResultListener {
    public final AndroidContactData callback;

    public CancelForwarder(AndroidContactData callback) {
        this.callback = callback;
    }

    /**
     * Every result, whatever its value, is forwarded as a cancellation.
     */
    @Override
    public final void onResult(Object object) {
        callback.onCanceled();
    }
}
