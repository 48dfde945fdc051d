/*
 * Plain stand-in for Huawei HMS push's HmsMessaging (HMS is not served by any registry reachable
 * here). It talks to no push service; it only keeps the auto-init flag the app sets.
 */
package com.huawei.hms.push;

import android.content.Context;

public class HmsMessaging {
    private static HmsMessaging instance;
    private boolean autoInitEnabled;

    public static synchronized HmsMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new HmsMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enabled) {
        autoInitEnabled = enabled;
    }
}
