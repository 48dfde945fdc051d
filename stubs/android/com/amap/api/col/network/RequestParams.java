/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK descriptor the privacy check is asked about, built by the search jar (m.a).
 */
package com.amap.api.col.network;

public final class RequestParams {
    final com.amap.api.col.s.ch info;

    private RequestParams(com.amap.api.col.s.ch info) {
        this.info = info;
    }

    public static RequestParams build(boolean flag) {
        return create(flag);
    }

    public static RequestParams create(boolean flag) {
        return new RequestParams(com.amap.api.col.s.m.a(flag));
    }
}
