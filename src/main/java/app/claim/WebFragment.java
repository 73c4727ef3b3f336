/*
 * Shows a web page in the inherited WebView and sets the toolbar title from the "title" argument.
 * When no page is loaded yet, it builds the URL from the "url" argument, adds a version query and
 * an optional "#hash" fragment, and loads it with JavaScript on. The scroll offset is saved as a
 * fraction of the content height and read back in onCreate.
 */
package app.claim;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import app.util.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WebFragment extends WebViewFragment {
    /**
     * Stays null unless the saved state held a position; this class only stores it.
     */
    public Float scrollPosition;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            if (bundle.containsKey("scroll_position")) {
                this.scrollPosition = Float.valueOf(bundle.getFloat("scroll_position"));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        WebView webView = this.webView;
        if (webView != null) {
            // scroll offset as a fraction of the content height
            bundle.putFloat("scroll_position", ((float) (webView.getScrollY() - webView.getTop())) / ((float) webView.getContentHeight()));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // Both the arguments and the title are required; a missing one throws
        // NullPointerException.
        Intrinsics.checkNotNull(arguments);
        String string = arguments.getString("title");
        Intrinsics.checkNotNull(string);
        ToolbarUtils.setToolbarTitle(this, string);
        // Skips setup when the inherited hasWebView flag is set, so a page that is already loaded
        // keeps its content.
        if (!this.hasWebView) {
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Bundle arguments1 = getArguments();
            Intrinsics.checkNotNull(arguments1);
            // For example, "x" becomes "x?version=3.1.0". The hash is added after the build, so it
            // is not encoded.
            String url = Uri.parse(arguments1.getString("url")).buildUpon().appendQueryParameter("version", "3.1.0").build().toString();
            Intrinsics.checkNotNullExpressionValue(url, "parse(arguments!!.getStr\u2026E)\n\t\t\t.build().toString()");
            Bundle arguments2 = getArguments();
            Intrinsics.checkNotNull(arguments2);
            if (arguments2.containsKey("hash")) {
                Bundle arguments3 = getArguments();
                Intrinsics.checkNotNull(arguments3);
                url = url + "#" + arguments3.getString("hash");
            }
            WebView webView = this.webView;
            Intrinsics.checkNotNull(webView);
            // JavaScript is turned on before loadUrl, so the first page already runs with it.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new AboutWebViewClient(this, requireActivity));
            webView.loadUrl(url);
        }
    }
}
