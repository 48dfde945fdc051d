/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * The SDK log.
 */
package com.igexin.b.a.c;

import android.util.Log;

public final class b {
    public static void a(String message) {
        Log.d("GTStandIn", message);
    }
}
