/*
 * Gate whose a() passes when bo.n returns 1 or OooO0OO is set. The constructor leaves OooO0OO
 * false.
 */
package com.amap.api.col.network;

import android.content.Context;

public final class eb extends ea {
    public Context OooO0O0;
    public boolean OooO0OO = false;// 默认关

    public eb(Context context) {
        this.OooO0O0 = context;
        this.OooO0OO = false;
    }

    @Override
    public final boolean a() {
        return bo.n(OooO0O0) == 1 || OooO0OO;
    }
}
