/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * The SDK connection manager; g() asks for a fresh connection, which no push service here gives.
 */
package com.igexin.push.e;

public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 a() {
        return INSTANCE;
    }

    public void g() {
    }
}
