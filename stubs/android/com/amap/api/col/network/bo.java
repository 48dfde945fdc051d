/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK mode switch: n(context) is 1 when the server forces the gates open; here no server has
 * said so, so it is 0.
 */
package com.amap.api.col.network;

import android.content.Context;

public final class bo {
    public static int n(Context context) {
        return 0;
    }
}
