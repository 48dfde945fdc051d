/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Text and Base64 conversions.
 */
package com.amap.api.col.network;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class CodecUtil {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public static String fromBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static String toBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static byte[] fromBase64(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
