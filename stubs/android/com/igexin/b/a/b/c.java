/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * The SDK scheduler: it keeps the registered tasks; it does not run them on its own.
 */
package com.igexin.b.a.b;

import com.igexin.push.g.b.g;

import java.util.ArrayList;
import java.util.List;

public final class c {
    private static final c INSTANCE = new c();
    private final List<g> tasks = new ArrayList<>();

    public static c b() {
        return INSTANCE;
    }

    public synchronized boolean a(g task, boolean runNow, boolean periodic) {
        if (!tasks.contains(task)) {
            tasks.add(task);
        }
        return true;
    }
}
