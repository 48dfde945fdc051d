/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A cloud item query: a = the layer (table) id, b = the item id.
 */
package com.amap.api.col.network;

public final class ab {
    public String a;
    public String b;

    public ab(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
