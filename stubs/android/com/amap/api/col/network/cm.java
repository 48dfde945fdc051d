/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The crash, ANR and info log upload steps; no log server is served here, so they send nothing.
 */
package com.amap.api.col.network;

import android.content.Context;

public final class cm {
    public static void OooOO0(Context context) {
    }

    public static void OooOO0o(Context context) {
    }

    public static void OooOO0O(Context context) {
    }
}
