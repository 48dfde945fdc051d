/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * a(time, pattern): the time as a date string in the given pattern; b(params): the parameters as
 * the text they are signed over, handed on to the served search jar's own (col.s.ci.b).
 */
package com.amap.api.col.network;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class bw {
    public static String a(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String b(Map<String, String> params) {
        return com.amap.api.col.s.ci.b(params);
    }
}
