/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The character set of the system's ANR trace file.
 */
package com.amap.api.col.network;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class TraceConstants {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
