package platform;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import collection.CoroutineHelper;

import http.Protocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import cleaner.BasicCertChainCleaner;

import socket.Android29SocketAdapter;
import socket.AndroidCertChainCleaner;
import socket.BouncyCastle;
import socket.Conscrypt;
import socket.Jdk9;
import socket.ReflectionSocketAdapter;
import socket.SocketAdapter;

import tls.CertificateChainCleaner;

import kotlin.jvm.internal.Intrinsics;

public final class AndroidPlatform extends Platform {
    /**
     * True only on Android at API level 29 or higher.
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;
    public final ArrayList providers;

    public AndroidPlatform() {
        // Null entries are dropped, so the API 29 adapter is only present when available
        ArrayList iter = CoroutineHelper.listOfNotNull(new SocketAdapter[]{
                Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new Android29SocketAdapter() : null,
                new ReflectionSocketAdapter(Conscrypt.INSTANCE),
                new ReflectionSocketAdapter(Jdk9.INSTANCE),
                new ReflectionSocketAdapter(BouncyCastle.INSTANCE)});
        // Keeps only adapters whose isSupported() holds. List order is preserved, so earlier
        // adapters take precedence when several match.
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
    public CertificateChainCleaner buildCertChainCleaner(X509TrustManager trustManager) {
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException ignored) {
        }
        AndroidCertChainCleaner android = extensions != null ? new AndroidCertChainCleaner(trustManager, extensions) : null;
        return android == null ? new BasicCertChainCleaner(trustRootIndex(trustManager)) : android;
    }

    @Override
    public void configureTls(SSLSocket sslSocket, String hostname, List<? extends Protocol> protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        Iterator iter = this.providers.iterator();
        SocketAdapter adapter;
        // The first adapter whose matchesSocket accepts the socket configures it. If none matches,
        // the socket is left untouched.
        do {
            if (!iter.hasNext()) return;
            adapter = (SocketAdapter) iter.next();
        } while (!adapter.matchesSocket(sslSocket));
        if (adapter != null) {
            adapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    public String selectProtocol(SSLSocket sslSocket) {
        String protocol;
        Iterator iter = this.providers.iterator();
        SocketAdapter adapter;
        // Returns null when no adapter matches the socket.
        do {
            if (!iter.hasNext()) return null;
            adapter = (SocketAdapter) iter.next();
        } while (!adapter.matchesSocket(sslSocket));
        if (adapter != null) {
            protocol = adapter.selectProtocol(sslSocket);
        } else {
            protocol = null;
        }
        return protocol;
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean isCleartextPermitted(String hostname) {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // The per-host cleartext decision comes from the app's network security policy.
        NetworkSecurityPolicy policy = NetworkSecurityPolicy.getInstance();
        return policy.isCleartextTrafficPermitted(hostname);
    }
}
