/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * A timed task of the SDK scheduler: it keeps its delay; the scheduler runs a() when it is due.
 */
package com.igexin.push.g.b;

import java.util.concurrent.TimeUnit;

public abstract class g {
    /** Whether the task is periodic (re-armed after each run). */
    protected boolean o;
    private long delay;

    public g(long delay) {
        this.delay = delay;
    }

    public void a(long time, TimeUnit unit) {
        this.delay = unit.toMillis(time);
    }

    public abstract void a();

    public abstract int b();
}
