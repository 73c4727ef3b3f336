/*
 * Drives a roadside assistance page in a WebView, keeping link navigation inside the view and
 * reporting load state to the host fragment. When a page starts, the host is marked as loading.
 * When it finishes, a script runs in the host's WebView that hides the page header and removes the
 * cookie bar, pulling the main container up by 64 px when present. The script's true or false
 * result goes to a HeaderHideCallback for the host.
 */
package app.claim;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderHidingWebViewClient extends WebViewClient {
    
    public final RoadsideAssistanceFragment host;

    public HeaderHidingWebViewClient(final RoadsideAssistanceFragment host) {
        super();
        this.host = host;
    }

    public boolean shouldOverrideUrlLoading(final WebView view, final String s) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(s, "url");
        // Returning false lets the WebView load every URL itself instead of handing it to another
        // app.
        return false;
    }

    public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        this.host.setLoading(true);
    }

    public void onPageFinished(final WebView webView, final String s) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(s, "url");
        super.onPageFinished(webView, s);
        final RoadsideAssistanceFragment host = this.host;
        final WebView hostWebView = host.webView;
        // The script runs in the host's own webView field, not in the view passed in, and is
        // skipped when that field is null.
        if (hostWebView != null) {
            hostWebView.evaluateJavascript("(function(doc){\n                                var headerEl = doc.querySelector(\".app-bar\");\n                                var cookieEl = doc.querySelector(\".snackbar--cookie-settings\");\n                                var containerEl = doc.querySelector(\".app__container\");\n                                if (headerEl && cookieEl) {\n                                    headerEl.style.display = 'none';\n                                    headerEl.style.height = '0px';\n                                    cookieEl.style.display = 'none';\n                                    cookieEl.parentNode.removeChild(cookieEl);\n                                    if (containerEl) {\n                                        containerEl.style.marginTop = '-64px';\n                                    }\n                                    return true;\n                                }\n\n                                return false;\n                             })(document);", new HeaderHideCallback(host));
        }
    }
}
