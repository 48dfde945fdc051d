/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The request time stamp and signature, handed on to the served search jar's own (col.s.bz).
 */
package com.amap.api.col.network;

import android.content.Context;

public final class bn {
    public static String a() {
        return com.amap.api.col.s.bz.a();
    }

    public static String a(Context context, String timeStamp, String params) {
        return com.amap.api.col.s.bz.a(context, timeStamp, params);
    }
}
