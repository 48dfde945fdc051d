/*
 * Interval gate whose a() passes once at least a milliseconds have gone by since time b. A
 * successful a(true) sets b to now and writes it through cj.a under key OooO0O0.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.text.TextUtils;

public final class dz extends ea {
    public int a;
    public Context OooO0OO;
    public String OooO0O0;
    public long b;

    public dz(Context context, int intervalMillis, String key, ea parent) {
        super(parent);
        this.a = intervalMillis;
        this.OooO0O0 = key;
        this.OooO0OO = context;
    }

    @Override
    public final boolean a() {
        // A b of 0 means nothing has been loaded. An empty stored value leaves b at 0, so a()
        // passes at once and reads again on the next call.
        if (0 == b) {
            String config = cj.a(OooO0OO, OooO0O0);
            b = TextUtils.isEmpty(config) ? 0 : Long.parseLong(config);
        }
        return System.currentTimeMillis() - b >= a;
    }

    @Override
    public final void a(boolean success) {
        super.a(success);
        if (success) {
            cj.a(OooO0OO, OooO0O0, String.valueOf(b = System.currentTimeMillis()));
        }
    }
}
