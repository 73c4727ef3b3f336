/*
 * Web view fragment for help pages. The url and a title resource come from the arguments under
 * "url" and "title", the toolbar title is set each time the view is created, and the page is
 * loaded into the base class's web view.
 */
package app.claim;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;

public final class HelpPageFragment extends WebViewFragment {

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		Bundle arguments = getArguments();
		// Missing arguments act as an empty bundle, so the url is null and the title is 0.
		if (arguments == null) {
			arguments = new Bundle();
		}
		String url = arguments.getString("url");
		int titleRes = arguments.getInt("title");
		app.util.ToolbarUtils.setToolbarTitle(this, titleRes);
		// The page loads only when there is no WebView flag and the url is non-empty. JavaScript
		// is enabled before loading.
		if (!this.hasWebView && url != null && url.length() != 0) {
			WebView webView = this.webView;
			Intrinsics.checkNotNull(webView);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(url);
		}
	}


}
