/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Uploads SDK log records; no log server of the SDK's is served here, so nothing is sent.
 */
package com.amap.api.col.network;

import android.content.Context;

import java.util.List;

public final class LogUploader {
    public static void uploadRecord(LogRecord record, Context context) {
    }

    public static void uploadRecords(List<LogRecord> records, Context context) {
    }
}
