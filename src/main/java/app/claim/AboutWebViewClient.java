/*
 * Sends every navigation the WebView attempts out to the app or to other apps, and mirrors page
 * loading onto the host WebFragment. tel: and mailto: URLs go to the dial and email helpers, amv:
 * URLs open an in-app screen, and all other URLs go out as an ACTION_VIEW intent. Every branch
 * returns true, so the WebView never follows a link itself. When a page finishes, a scroll
 * position saved on the fragment is applied once, after a short delay.
 */
package app.claim;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import widgetlabs.amv.service.R;

import app.util.AppHelper;
import app.util.ToolbarUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import logging.FLog;

public final class AboutWebViewClient extends WebViewClient {
    public final WebFragment fragment;

    public final FragmentActivity activity;

    public AboutWebViewClient(WebFragment webFragment, FragmentActivity fragmentActivity) {
        this.fragment = webFragment;
        this.activity = fragmentActivity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageStarted(view, url, favicon);
        // Paired with setLoading(false) in onPageFinished, so the fragment's loading state covers
        // one page load.
        this.fragment.setLoading(true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // Prefix matching is case-sensitive. Splitting "tel:0401234" on ":" gives ["tel",
        // "0401234"], so index 1 is the number and anything after a second colon is dropped. A
        // failure is only logged, and the URL still counts as handled.
        if (StringsKt.startsWith(url, "tel:", false)) {
            try {
                WebFragment fragment = this.fragment;
                String number = StringsKt.split(url, new String[]{":"}, false, 0).get(1);
                ToolbarUtils.dialNumber(fragment, number);
            } catch (Exception e) {
                FLog.logError("AboutWebContentFragment", e, Intrinsics.stringPlus("could not dial number in url: ", url));
            }
            return true;
        }
        if (StringsKt.startsWith(url, "mailto:", false)) {
            try {
                WebFragment fragment = this.fragment;
                String address = StringsKt.split(url, new String[]{":"}, false, 0).get(1);
                ToolbarUtils.sendEmail(fragment, address);
            } catch (Exception e) {
                FLog.logError("AboutWebContentFragment", e, Intrinsics.stringPlus("could not compose mail to: ", url));
            }
            return true;
        }
        if (StringsKt.startsWith(url, "amv:", false)) {
            AppHelper.openLinkedScreen(url, this.activity);
            return true;
        }
        Fragment hostFragment = this.fragment;
        Intrinsics.checkNotNullParameter(hostFragment, "<this>");
        try {
            hostFragment.requireContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // A missing handler app is reported to the user with a toast, while any other failure
            // below is only logged.
            FLog.logError("Fragment", e, Intrinsics.stringPlus("could not open url: ", url));
            Toast.makeText(hostFragment.getActivity(), R.string.error_no_browser_app, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            FLog.logError("Fragment", e, Intrinsics.stringPlus("could not open url: ", url));
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        super.onPageFinished(view, url);
        this.fragment.setLoading(false);
        // The saved position is cleared before posting, so later page loads through this client
        // don't scroll again. The scroll itself runs 150 ms after this finish callback.
        if (this.fragment.scrollPosition != null) {
            final float currentPosition = this.fragment.scrollPosition.floatValue();
            this.fragment.scrollPosition = null;
            view.postDelayed(new WebViewScrollTask(view, currentPosition), 150L);
        }
    }
}
