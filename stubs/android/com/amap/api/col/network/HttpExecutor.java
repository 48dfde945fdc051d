/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Sends one request through the SDK's HTTP client (de) and gives its answer; a failure comes back
 * as a NetException with the client's message. No backup host is configured here, so every
 * degrade mode sends to the request's own URL.
 */
package com.amap.api.col.network;

public final class HttpExecutor {
    public dg makeRequest(NetRequest request) throws TargetException {
        return execute(request);
    }

    public dg execute(NetRequest request) throws NetException {
        try {
            return de.e(request);
        } catch (bj e) {
            throw new NetException(e.a());
        }
    }
}
