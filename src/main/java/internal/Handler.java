package internal;

import android.os.Looper;

/**
 * The tasks kit's main-thread handler: android.os.Handler bound to the given looper.
 */
public class Handler extends android.os.Handler {
    public Handler(Looper looper) {
        super(looper);
    }
}
