/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * Holder of the single polling task.
 */
package com.igexin.push.g.b;

final class e {
    private static final d INSTANCE = new d();

    static d a() {
        return INSTANCE;
    }
}
