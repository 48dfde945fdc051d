/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Text and Base64 conversions; parseTime: today at the clock time the text gives in the pattern;
 * stackTraceOf: a Throwable's printed stack; the descriptors of the search SDK (the default log
 * target, for com.amap.api.col frames) and of the location SDK (the fallback), at the versions
 * this build serves.
 */
package com.amap.api.col.network;

import android.util.Base64;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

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

    public static Calendar parseTime(String text, String pattern) {
        Calendar time = Calendar.getInstance();
        try {
            time.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
        } catch (ParseException e) {
            throw new IllegalArgumentException(text, e);
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, time.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static String stackTraceOf(Throwable throwable) {
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    public static ReportTarget createDefaultTarget() throws TargetException {
        return new bv("sea", "9.7.1", "com.amap.api.services", "com.amap.api.col");
    }

    public static ReportTarget createFallbackTarget() throws TargetException {
        return new bv("loc", "5.5.0", "com.amap.co", "com.amap.opensdk.co", "com.amap.location");
    }
}
