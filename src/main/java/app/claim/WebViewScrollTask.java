package app.claim;

import android.webkit.WebView;

public final class WebViewScrollTask
        implements Runnable {
    public final WebView view;
    public final float fraction;

    @Override
    public final void run() {
        WebView webView = view;
        float f = fraction;
        // target = top + (contentHeight - top) * fraction. Example: top 0, contentHeight 2000,
        // fraction 0.5 → scroll to 1000.
        float f2 = (webView.getContentHeight() - webView.getTop()) * f;
        float f4 = webView.getTop() + f2;

        // Math.round(NaN) would silently return 0, so NaN fails loudly instead.
        if (Float.isNaN(f4)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }

        webView.scrollTo(0, Math.round(f4));
    }

    public WebViewScrollTask(
            WebView view, float f) {
        this.view = view;
        this.fraction = f;
    }
}
