/*
 * Plain stand-in for the GeTui push SDK's PushManager (the SDK is not served by any registry
 * reachable here). It registers nothing with a push service.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }
}
