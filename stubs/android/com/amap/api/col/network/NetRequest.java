/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A request in the descriptive naming: the same request as br (its URL, body, parameters and
 * headers are br's h, g, e and f), so the HTTP client de sends it. Its timeout is br's (both
 * connect and read); the host URL, unless a subclass names another, is the request's own URL.
 */
package com.amap.api.col.network;

import java.util.Map;

public abstract class NetRequest extends br {
    public enum RequestMode {
        SINGLE, FIX, INTERRUPT_IO
    }

    public enum Protocol {
        HTTP, HTTPS
    }

    public enum DegradeMode {
        NEVER_GRADE, FIRST_NONDEGRADE, DEGRADE_BYERROR, DEGRADE_ONLY, FIX_NONDEGRADE, FIX_DEGRADE_BYERROR,
        FIX_DEGRADE_ONLY
    }

    private RequestMode requestMode;
    private DegradeMode degradeMode;

    public void setDegradeMode(DegradeMode degradeMode) {
        this.degradeMode = degradeMode;
    }

    public void setTimeout(int timeout) {
        a(timeout);
        b(timeout);
    }

    public void setCurrentTimeout(int timeout) {
        setTimeout(timeout);
    }

    public int getTimeout() {
        return connectTimeout;
    }

    public boolean isHttps() {
        return protocol == df.c.HTTPS;
    }

    public String getHostUrl() {
        return getUrl();
    }

    public String getCustomHost() {
        return null;
    }

    public void setRequestMode(RequestMode requestMode) {
        this.requestMode = requestMode;
    }

    public RequestMode getRequestMode() {
        return requestMode;
    }

    public void setProtocol(Protocol protocol) {
        a(protocol == Protocol.HTTP ? df.c.HTTP : df.c.HTTPS);
    }

    public abstract String getUrl();

    public abstract byte[] getBody();

    public abstract Map<String, String> getExtraParams();

    public abstract Map<String, String> getHeaders();

    @Override
    public final String h() {
        return getUrl();
    }

    @Override
    public final byte[] g() {
        return getBody();
    }

    @Override
    public final Map<String, String> e() {
        return getExtraParams();
    }

    @Override
    public final Map<String, String> f() {
        return getHeaders();
    }
}
