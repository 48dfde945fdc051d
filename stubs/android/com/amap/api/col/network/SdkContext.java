/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK's global state: its Context, whether requests may fall back (degrade) and the longest
 * time a degradable request may take. No server has marked a host unavailable here, so every
 * host is available.
 */
package com.amap.api.col.network;

import android.content.Context;

public final class SdkContext {
    public static Context context;
    public static boolean degradeEnabled = true;
    public static int maxRequestTimeout = 20000;

    public static void init() {
    }

    public static boolean isHostAvailable(String host) {
        return true;
    }
}
