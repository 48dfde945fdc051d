/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The HTTPS setup step run before each request; nothing needs setting up here.
 */
package com.amap.api.col.network;

import android.content.Context;

public final class bq {
    private static final bq INSTANCE = new bq();

    public static bq a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }
}
