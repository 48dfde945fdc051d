/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Base addresses: d() the nearby service's, e() the cloud data service's; the search jar's own
 * (col.s.m), or the api.url setting when it is set.
 */
package com.amap.api.col.network;

public final class h {
    public static String d() {
        String base = System.getProperty("api.url");
        return base != null ? base : com.amap.api.col.s.m.d();
    }

    public static String e() {
        String base = System.getProperty("api.url");
        return base != null ? base : com.amap.api.col.s.m.e();
    }
}
