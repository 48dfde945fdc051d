/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 */
package com.amap.api.col.network;

public final class SdkUtils {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static void logException(Throwable e, String className, String methodName) {
        i.a(e, className, methodName);
    }

    public static void reportException(Throwable e, String className, String methodName) {
        i.a(e, className, methodName);
    }
}
