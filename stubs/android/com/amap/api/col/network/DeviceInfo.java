/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * getDeviceId: this install's id, 32 hex characters kept in the SDK's preferences.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.content.SharedPreferences;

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
}
