/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * One SDK log record: its kind, version and code, and the payload (a JSON text).
 */
package com.amap.api.col.network;

import android.content.Context;

public final class LogRecord {
    public final Context context;
    public final String kind;
    public final String version;
    public final String code;
    public String payload;

    public LogRecord(Context context, String kind, String version, String code) {
        this.context = context;
        this.kind = kind;
        this.version = version;
        this.code = code;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
