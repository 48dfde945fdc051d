/*
 * Plain stand-in for the GeTui push SDK's PushManager (the SDK is not served by any registry
 * reachable here). It registers with no push service: initialize gives this install a client id of
 * its own (kept in the SDK's preferences, as the SDK keeps its cid) and hands it to the app's
 * GTIntentService declared in the manifest, the way the SDK reports a new cid.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final String TAG = "GTStandIn";
    private static final PushManager INSTANCE = new PushManager();
    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui_sdk", Context.MODE_PRIVATE);
        String cid = prefs.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", cid).apply();
        }
        Class<?> service = intentService(context);
        if (service == null) {
            Log.w(TAG, "no GTIntentService in the manifest");
            return;
        }
        context.startService(new Intent(context, service)
                .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, cid));
    }

    private static Class<?> intentService(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            if (services == null) {
                return null;
            }
            for (ServiceInfo info : services) {
                Class<?> c = Class.forName(info.name);
                if (GTIntentService.class.isAssignableFrom(c)) {
                    return c;
                }
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            Log.e(TAG, "intentService", e);
        }
        return null;
    }
}
