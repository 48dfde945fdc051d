/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Request statistics the SDK uploads; no statistics server is served, so nothing is recorded.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public final class an {
    public static void a(Context context, String key, boolean fromCache) {
    }

    public static void a(Context context, String path, long costMillis, boolean success) {
    }

    public static void a(String path, String remoteAddress, AMapException e) {
    }
}
