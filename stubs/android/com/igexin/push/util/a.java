/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * a(time): whether time falls in the silent period (none is set here); b(): whether the SDK may
 * connect (always, here).
 */
package com.igexin.push.util;

public final class a {
    public static boolean a(long time) {
        return false;
    }

    public static boolean b() {
        return true;
    }
}
