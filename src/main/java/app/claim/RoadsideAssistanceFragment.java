/*
 * Shows the roadside assistance web page, whose URL comes from a string resource, in the base
 * fragment's WebView with JavaScript, DOM storage and geolocation turned on. A menu action opens
 * the same URL in an external browser. The fragment is retained across configuration changes, and
 * the WebView's navigation state is saved into and restored from the instance state bundle. When
 * the view is destroyed, the WebView history is cleared and the WebView cookie store is emptied.
 */
package app.claim;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import logging.FLog;
import app.util.ToolbarUtils;
import widgetlabs.amv.service.R;

public final class RoadsideAssistanceFragment extends WebViewFragment {

	public static final int defaultFlag = 0;
	public static final int CLASS_INIT = 0;
	public final Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Activity activity = getActivity();
		Intrinsics.checkNotNull(activity);
		// Retaining the instance keeps this fragment object and its fields alive across activity
		// re-creation.
		setRetainInstance(true);
		setHasOptionsMenu(true);
		// The window resizes when the keyboard opens.
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		ToolbarUtils.setToolbarTitle(this, R.string.ttl_digital_roadside_assistance);
		// When hasWebView is true, none of the settings, clients or URL below are applied here.
		if (!hasWebView) {
			WebView webView = this.webView;
			if (webView != null) {
				String url = getString(R.string.amv_drsa_url);
				Intrinsics.checkNotNullExpressionValue(url, "getString(R.string.amv_drsa_url)");
				WebSettings settings = webView.getSettings();
				settings.setJavaScriptEnabled(true);
				settings.setDomStorageEnabled(true);
				settings.setGeolocationEnabled(true);
				webView.setWebViewClient(new HeaderHidingWebViewClient(this));
				// The chrome client grants location only to this same URL's origin, so pages on
				// any other origin are refused.
				webView.setWebChromeClient(new GeolocationChromeClient(url));
				// When there is saved state, the previous navigation is restored instead of
				// reloading the start URL.
				if (savedInstanceState != null) {
					webView.restoreState(savedInstanceState);
				} else {
					webView.loadUrl(url);
				}
			}
		}
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// State is restored here as well, once the view hierarchy state is back, using the same
		// bundle that onSaveInstanceState filled.
		if (savedInstanceState != null) {
			WebView webView = this.webView;
			if (webView != null) {
				webView.restoreState(savedInstanceState);
			}
		}
	}

	@Override
	public void onDestroyView() {
		WebView webView = this.webView;
		if (webView != null) {
			// History and cookies are cleared before the base teardown, so a later view starts
			// without the previous session's navigation or cookies.
			webView.clearHistory();
			CookieManager.getInstance().removeAllCookies(CookieClearCallback.INSTANCE);
		}
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		Intrinsics.checkNotNullParameter(menu, "menu");
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		inflater.inflate(R.menu.menu_open_in_browser, menu);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		Intrinsics.checkNotNullParameter(outState, "outState");
		WebView webView = this.webView;
		if (webView != null) {
			// The WebView state is saved before super, so it goes into the same bundle as the
			// fragment's own state.
			webView.saveState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		if (item.getItemId() == R.id.act_browser) {
			try {
				Intent data = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse(getString(R.string.amv_drsa_url)));
				startActivity(data);
			} catch (ActivityNotFoundException err) {
				FLog.logError(
						"RoadsideAssistanceFragment",
						err,
						"could not open young and home in browser"
				);
				Toast.makeText(getContext(), R.string.error_no_browser_app, Toast.LENGTH_LONG).show();
			}
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}
}
