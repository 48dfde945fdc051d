/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK set-up check before a search, handed on to the search jar's own manifest config (w.a).
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.core.AMapException;

public final class SdkChecker {
    public static void check(Context context) throws AMapException {
        com.amap.api.col.s.w.a(context);
    }
}
