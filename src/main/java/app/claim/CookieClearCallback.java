/*
 * A shared, stateless callback that takes the Boolean result of a cookie-clearing call and logs
 * one info line under the RoadsideAssistanceFragment tag, whatever the result is.
 */
package app.claim;

import android.webkit.ValueCallback;

import logging.FLog;

public final class CookieClearCallback implements ValueCallback {

    public static final CookieClearCallback INSTANCE = new CookieClearCallback();

    @Override
    public final void onReceiveValue(Object obj) {
        Boolean cleared = (Boolean) obj;
        FLog.logInfo("RoadsideAssistanceFragment", "cookies cleared");
    }
}
