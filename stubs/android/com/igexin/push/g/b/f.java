/*
 * Stand-in for a GeTui push SDK internal (com.getui:gtsdk is not served by any registry reachable
 * here), with only the members the vendored com.igexin.push.g.b.d calls.
 * The SDK's connect task; j() arms it to run now.
 */
package com.igexin.push.g.b;

import java.util.concurrent.TimeUnit;

public class f extends g {
    private static final f INSTANCE = new f();

    public f() {
        super(0L);
    }

    public static f i() {
        return INSTANCE;
    }

    public void j() {
        a(0L, TimeUnit.MILLISECONDS);
        com.igexin.b.a.b.c.b().a(this, false, true);
    }

    @Override
    public void a() {
    }

    @Override
    public int b() {
        return 0;
    }
}
