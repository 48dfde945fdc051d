/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK's global state: its Context, whether requests may fall back (degrade) and the longest
 * time a degradable request may take. No server has marked a host unavailable here, so every
 * host is available. parseBoolean reads a server flag ("1" or "true" is on, "0" or "false" off,
 * anything else the default).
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

    public static boolean parseBoolean(String value, boolean defaultValue) {
        if ("1".equals(value) || "true".equalsIgnoreCase(value)) return true;
        if ("0".equals(value) || "false".equalsIgnoreCase(value)) return false;
        return defaultValue;
    }
}
