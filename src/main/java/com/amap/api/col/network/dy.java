/*
 * Fixed gate whose a() returns the boolean given at construction, with no parent.
 */
package com.amap.api.col.network;

public final class dy extends ea {
    public boolean OooO0O0;

    public dy(boolean value) {
        this.OooO0O0 = value;
    }

    @Override
    public final boolean a() {
        return OooO0O0;
    }
}
