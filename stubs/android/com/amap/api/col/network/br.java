/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A request: h() the URL, e() the form parameters, f() the headers, g() the body (when set, it is
 * sent instead of the parameters); timeouts and the protocol it goes out with.
 */
package com.amap.api.col.network;

import java.util.Map;

public abstract class br {
    int connectTimeout = 20000;
    int soTimeout = 20000;
    df.c protocol = df.c.HTTPS;

    public final void a(int timeout) {
        connectTimeout = timeout;
    }

    public final void b(int timeout) {
        soTimeout = timeout;
    }

    public final void a(df.c protocol) {
        this.protocol = protocol;
    }

    /** The URL as sent: h() with the scheme of the set protocol. */
    public String a() {
        String url = h();
        if (url == null) return null;
        if (protocol == df.c.HTTP) return url.replaceFirst("^https://", "http://");
        return url.replaceFirst("^http://", "https://");
    }

    /** The tag of the SDK the request belongs to. */
    public String c() {
        return "";
    }

    public abstract Map<String, String> e();

    public abstract Map<String, String> f();

    public byte[] g() {
        return null;
    }

    public abstract String h();
}
