/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * normalize: a preferences file name from a tag, surrounding blanks dropped; keyOf: a cache key
 * for a text (its MD5 in lower-case hex).
 */
package com.amap.api.col.network;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringUtil {
    public static String normalize(String name) {
        return name == null ? "" : name.trim();
    }

    public static String keyOf(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
