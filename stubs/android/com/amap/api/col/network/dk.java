/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A log upload step; no log server is served here, so it sends nothing.
 */
package com.amap.api.col.network;

import android.content.Context;

public final class dk {
    public static void a(Context context) {
    }
}
