/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Builds the SDK's log reports: the cache settings for one kind of log (crash, ANR, info: its
 * directory under files/a/, its size and version), a session id, and an entry as a JSON text
 * naming the SDK, the app, the session, the kind, the description and the details.
 */
package com.amap.api.col.network;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class ReportBuilder {
    /** The settings held by the reference, or new ones when it holds none. */
    public static ReportConfig buildConfig(WeakReference ref) {
        Object held = ref == null ? null : ref.get();
        return held instanceof ReportConfig ? (ReportConfig) held : new ReportConfig();
    }

    /** maxEntries is not applied: the disk cache bounds itself by size only. */
    public static void applyConfig(Context context, ReportConfig config, String key, int maxEntries, int maxBytes, String version) {
        config.cacheDir = cj.c(context, key);
        config.maxSize = maxBytes;
        config.version = Integer.parseInt(version);
    }

    public static String newSessionId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String buildSessionInfo(Context context, ReportTarget target) {
        JSONObject info = new JSONObject();
        try {
            if (target instanceof bv) {
                info.put("sdk", ((bv) target).name);
                info.put("sdkVersion", ((bv) target).version);
            }
            info.put("app", context.getPackageName());
            info.put("appVersion", DeviceInfo.getAppVersion(context));
        } catch (JSONException e) {
            ErrorLogger.log(e, "ReportBuilder", "buildSessionInfo");
        }
        return info.toString();
    }

    public static String buildPayload(String sessionInfo, String sessionId, int type, String description, String details) {
        try {
            JSONObject payload = new JSONObject(sessionInfo);
            payload.put("session", sessionId);
            payload.put("type", type);
            payload.put("time", System.currentTimeMillis());
            payload.put("description", description);
            payload.put("details", details);
            return payload.toString();
        } catch (JSONException e) {
            ErrorLogger.log(e, "ReportBuilder", "buildPayload");
            return null;
        }
    }
}
