/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * SDK core state flags; plain fields the SDK sets as it runs.
 */
package com.igexin.push.core;

public final class f_2 {
    public static boolean h;
    public static boolean i;
    public static boolean l;
    public static long D;
}
