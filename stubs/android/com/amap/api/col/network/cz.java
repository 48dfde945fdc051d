/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK's newer request path; it sends through the same HTTP client (de).
 */
package com.amap.api.col.network;

public final class cz {
    public static dg a(br request) throws bj {
        return de.e(request);
    }
}
