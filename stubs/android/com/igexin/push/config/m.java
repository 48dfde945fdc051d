/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * SDK config values.
 */
package com.igexin.push.config;

public final class m {
    /** Polling interval in ms: the SDK's default of one hour. */
    public static long G = 3600000L;
}
