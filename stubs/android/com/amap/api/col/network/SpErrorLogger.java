/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK error log: it writes the error to the Android log.
 */
package com.amap.api.col.network;

import android.util.Log;

public final class SpErrorLogger {
    public static void log(Throwable e, String className, String methodName) {
        Log.e("AMapSdk", className + "." + methodName, e);
    }

    public static void logError(Throwable e, String className, String methodName) {
        log(e, className, methodName);
    }
}
