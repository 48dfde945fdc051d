/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A response: a = the body, d = the address of the server that answered, headers = its headers;
 * cacheable is cleared when the response is a stored blocking answer handed out again.
 */
package com.amap.api.col.network;

import java.util.List;
import java.util.Map;

public final class dg {
    public byte[] a;
    public String d;
    public Map<String, List<String>> headers;
    public boolean cacheable = true;
}
