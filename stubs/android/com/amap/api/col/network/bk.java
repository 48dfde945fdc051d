/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * f(context): the app's web-service key, handed on to the served search jar's own (col.s.bw.f).
 */
package com.amap.api.col.network;

import android.content.Context;

public final class bk {
    public static String f(Context context) {
        return com.amap.api.col.s.bw.f(context);
    }
}
