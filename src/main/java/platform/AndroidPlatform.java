/*
 * An OkHttp Platform for Android that chooses TLS socket handling from SocketAdapters collected
 * once in the constructor. Only adapters reporting isSupported are kept, in order: the API 29
 * adapter first, then the deferred Conscrypt, Play provider and BouncyCastle adapters.
 * configureTlsExtensions and getSelectedProtocol both use the first kept adapter whose
 * matchesSocket accepts the socket. When none matches, they do nothing or return null. Certificate
 * chain cleaning prefers Android's X509TrustManagerExtensions, and cleartext checks defer to the
 * system NetworkSecurityPolicy.
 */
package platform;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import kotlin.collections.CollectionsKt;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.android.AndroidSocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.ConscryptSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;
import okhttp3.internal.tls.BasicCertificateChainCleaner;
import okhttp3.internal.tls.CertificateChainCleaner;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {
    /**
     * True only on Android at API level 29 or higher; the constructor does not consult it.
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    /**
     * Raw list of SocketAdapter in priority order; it is filled once in the constructor and only
     * read afterwards.
     */
    public final ArrayList providers;

    public AndroidPlatform() {
        // Null entries are dropped, so the API 29 adapter is only present when available
        List iter = CollectionsKt.listOfNotNull(new SocketAdapter[]{
                Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new Android10SocketAdapter() : null,
                new DeferredSocketAdapter(ConscryptSocketAdapter.Companion.getFactory()),
                new DeferredSocketAdapter(AndroidSocketAdapter.Companion.getPlayProviderFactory()),
                new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        // Filtering keeps the original order, so an earlier adapter wins whenever several match
        // the same socket.
        ArrayList iter2 = new ArrayList();
        Iterator iterator = iter.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            SocketAdapter adapter = (SocketAdapter) next;
            if (adapter.isSupported()) {
                iter2.add(next);
            }
        }
        this.providers = iter2;
    }

    @Override
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        // The extensions constructor rejects trust managers it cannot wrap with
        // IllegalArgumentException; in that case this stays null and the basic cleaner built from
        // the trust root index is used instead.
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
        }
        AndroidCertificateChainCleaner android = extensions != null ? new AndroidCertificateChainCleaner(trustManager, extensions) : null;
        return android == null ? new BasicCertificateChainCleaner(buildTrustRootIndex(trustManager)) : android;
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator iter = this.providers.iterator();
        SocketAdapter adapter;
        // The loop stops at the first adapter that matches the socket; if the list runs out first,
        // the method returns without configuring anything.
        do {
            if (!iter.hasNext()) return;
            adapter = (SocketAdapter) iter.next();
        } while (!adapter.matchesSocket(sslSocket));
        if (adapter != null) {
            adapter.configureTlsExtensions(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        String protocol;
        Iterator iter = this.providers.iterator();
        SocketAdapter adapter;
        do {
            // When no adapter matches the socket, the result is null.
            if (!iter.hasNext()) return null;
            adapter = (SocketAdapter) iter.next();
        } while (!adapter.matchesSocket(sslSocket));
        if (adapter != null) {
            protocol = adapter.getSelectedProtocol(sslSocket);
        } else {
            protocol = null;
        }
        return protocol;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextTrafficPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The per-hostname answer comes from the system's network security configuration, which
        // lint's API check would otherwise flag.
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        return policy.isCleartextTrafficPermitted(hostname);
    }
}
