/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Request settings: c = the protocol a request goes out with.
 */
package com.amap.api.col.network;

public final class df {
    public enum c {
        HTTP, HTTPS
    }
}
