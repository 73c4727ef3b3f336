/*
 * Answers a WebView's geolocation prompts by granting location only to the origin of the page URL
 * given at construction and denying every other origin. The decision is not remembered.
 */
package app.claim;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import kotlin.jvm.internal.Intrinsics;

public final class GeolocationChromeClient extends WebChromeClient {

	private final Uri pageUri;

	public GeolocationChromeClient(String pageUrl) {
		Intrinsics.checkNotNullParameter(pageUrl, "pageUrl");
		this.pageUri = Uri.parse(pageUrl);
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		Intrinsics.checkNotNullParameter(origin, "origin");
		Intrinsics.checkNotNullParameter(callback, "callback");
		// The third argument, false, means the answer is not retained, so each new prompt is
		// decided again.
		callback.invoke(origin, isPageOrigin(Uri.parse(origin)), false);
	}

	private boolean isPageOrigin(Uri uri) {
		String scheme = uri.getScheme();
		String host = uri.getHost();
		return scheme != null && host != null
				&& scheme.equalsIgnoreCase(pageUri.getScheme())
				&& host.equalsIgnoreCase(pageUri.getHost())
				&& effectivePort(uri) == effectivePort(pageUri);
	}

	/**
	 * An absent port counts as the scheme's default. An https origin with no port therefore
	 * matches a page URL that names port 443, while any other scheme with no port gives -1.
	 */
	private static int effectivePort(Uri uri) {
		int port = uri.getPort();
		if (port != -1) {
			return port;
		}
		if ("https".equalsIgnoreCase(uri.getScheme())) {
			return 443;
		}
		if ("http".equalsIgnoreCase(uri.getScheme())) {
			return 80;
		}
		return -1;
	}
}
