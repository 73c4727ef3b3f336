package app.claim;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

public final class WebFragment extends WebViewFragment {
    public Float scrollPosition;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // scrollPosition is set only when a previous state saved one; otherwise it stays null.
        if (bundle != null) {
            if (bundle.containsKey("scroll_position")) {
                this.scrollPosition = Float.valueOf(bundle.getFloat("scroll_position"));
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        s1.a_2.e(bundle, "outState");
        super.onSaveInstanceState(bundle);
        WebView webView = this.webView;
        // With scrollY 500, top 0 and content height 2000, 0.25 is saved. A content height of 0
        // yields Infinity or NaN.
        if (webView != null) {
            // scroll offset as a fraction of the content height
            bundle.putFloat("scroll_position", ((float) (webView.getScrollY() - webView.getTop())) / ((float) webView.getContentHeight()));
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        s1.a_2.e(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // The title and url arguments are required, and a missing one fails here.
        s1.a_2.c(arguments);
        String string = arguments.getString("title");
        s1.a_2.c(string);
        b.b_2.n(this, string);
        // The page is loaded only while hasWebView is false.
        if (!this.hasWebView) {
            FragmentActivity requireActivity = requireActivity();
            s1.a_2.d(requireActivity, "requireActivity()");
            Bundle arguments1 = getArguments();
            s1.a_2.c(arguments1);
            // The version query parameter is added to every url. A hash argument is appended after
            // it as a fragment, giving "…?version=…#claims".
            String url = Uri.parse(arguments1.getString("url")).buildUpon().appendQueryParameter("version", "3.1.0").build().toString();
            s1.a_2.d(url, "parse(arguments!!.getStr\u2026E)\n\t\t\t.build().toString()");
            Bundle arguments2 = getArguments();
            s1.a_2.c(arguments2);
            if (arguments2.containsKey("hash")) {
                Bundle arguments3 = getArguments();
                s1.a_2.c(arguments3);
                url = url + "#" + arguments3.getString("hash");
            }
            WebView webView = this.webView;
            s1.a_2.c(webView);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new AboutWebViewClient(this, requireActivity));
            webView.loadUrl(url);
        }
    }
}
