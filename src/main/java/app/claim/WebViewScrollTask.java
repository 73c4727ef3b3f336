/*
 * Scrolls a WebView vertically to a given fraction of the way between its top and its content
 * height, and does this when run as a Runnable.
 */
package app.claim;

import android.webkit.WebView;

public final class WebViewScrollTask
        implements Runnable {
    public final WebView view;
    public final float fraction;

    @Override
    public final void run() {
        WebView webView = view;
        float fraction = this.fraction;
        // With top 0, content height 2000 and fraction 0.25 the target is 500. A NaN fraction
        // gives a NaN target, which throws before any scroll happens.
        float offset = (webView.getContentHeight() - webView.getTop()) * fraction;
        float target = webView.getTop() + offset;

        if (Float.isNaN(target)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }

        webView.scrollTo(0, Math.round(target));
    }

    public WebViewScrollTask(
            WebView view, float fraction) {
        this.view = view;
        this.fraction = fraction;
    }
}
