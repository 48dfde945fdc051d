/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * getDeviceId: this install's id, 32 hex characters kept in the SDK's preferences; the app's name
 * and version from the package manager; no SIM is read here, so the IMSI is "".
 */
package com.amap.api.col.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class DeviceInfo {
    public static synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("amap_device", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    public static void init(Context context) {
        getDeviceId(context);
    }

    public static String getImsi(Context context) {
        return "";
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
