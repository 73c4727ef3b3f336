package app;

import b6.a0_2;
import b6.q_2;
import b6.r_2;
import b6.s_2;
import b6.w_2;
import b6.z_2;

import c6.c_2;

import g6.f;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import u4.m_2;

public final class UserAgentInterceptor implements s_2 {
    /**
     * Rebuilds the request with the same url, method, body and tags, changing only the headers.
     */
    @Override
    public final a0_2 a(final f chain) {
        final w_2 request = chain.f;
        new LinkedHashMap();
        final r_2 url = request.b_4;
        final String method = request.c;
        final z_2 body = request.e;
        Map tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap();
        } else {
            s1.a_2.e(request.f, "$this$toMutableMap");
            tags = new LinkedHashMap(request.f);
        }
        final q_2.a_2 headers = request.d.j();
        // Every existing User-Agent value is removed first, so exactly one is sent.
        headers.f("User-Agent");

        // replaces the User-Agent header with a desktop browser one
        headers.a("User-Agent", "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_1) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.73 Safari/537.36 OPR/34.0.2036.25");
        if (url != null) {
            final q_2 builtHeaders = headers.d();
            final byte[] emptyBytes = c_2.a;
            Map immutableTags;
            if (tags.isEmpty()) {
                immutableTags = m_2.h;
            } else {
                // The tags are copied into an unmodifiable map, so the new request does not share
                // the mutable copy made above.
                immutableTags = Collections.unmodifiableMap(new LinkedHashMap(tags));
                s1.a_2.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            }
            final w_2 newRequest = new w_2(url, method, builtHeaders, body, immutableTags);
            return chain.b(newRequest);
        }
        // A request without a url cannot be rebuilt.
        throw new IllegalStateException("url == null".toString());
    }
}
