/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A response: a = the body, d = the address of the server that answered.
 */
package com.amap.api.col.network;

public final class dg {
    public byte[] a;
    public String d;
}
