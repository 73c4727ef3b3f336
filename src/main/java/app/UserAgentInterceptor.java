/*
 * OkHttp interceptor that sends every request through the chain with a fixed desktop-browser
 * User-Agent.
 */
package app;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(final Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        // removeHeader comes first because addHeader appends. Without it, the request would carry
        // two User-Agent values.
        final Request newRequest = request.newBuilder()
                .removeHeader("User-Agent")
                // replaces the User-Agent header with a desktop browser one
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 OPR/34.0.2036.25")
                .build();
        return chain.proceed(newRequest);
    }
}
