/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * normalize: a preferences file name from a tag, surrounding blanks dropped.
 */
package com.amap.api.col.network;

public final class StringUtil {
    public static String normalize(String name) {
        return name == null ? "" : name.trim();
    }
}
