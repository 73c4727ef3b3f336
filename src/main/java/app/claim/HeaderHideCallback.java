/*
 * Receives a string result through a WebView ValueCallback for a RoadsideAssistanceFragment and
 * logs it under that tag. If the fragment still has a web view, it posts ActionRunnable(fragment,
 * 3) to run 500 ms later; with no web view, nothing is scheduled.
 */
package app.claim;

import android.view.View;
import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;
import logging.FLog;

public final class HeaderHideCallback implements ValueCallback {

    public final RoadsideAssistanceFragment owner;

    public HeaderHideCallback(RoadsideAssistanceFragment owner) {
        this.owner = owner;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object t) {
        WebViewFragment fragment = this.owner;
        String result = (String) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FLog.logDebug("RoadsideAssistanceFragment", Intrinsics.stringPlus("hiding header result: ", result));
        View view = fragment.webView;
        if (view != null) {
            ActionRunnable runnable = new ActionRunnable(fragment, 3);
            view.postDelayed(runnable, 500L);
        }
    }
}
