/*
 * Base of a linked chain of gates. c() checks the parent OooO00o recursively before this a(),
 * a(int) and a(boolean) forward to the parent, and b() returns the parent's b(), or
 * Integer.MAX_VALUE at the root.
 */
package com.amap.api.col.network;

public abstract class ea {
    public ea OooO00o;

    public ea() {
    }

    public abstract boolean a();

    public void a(int count) {
        if (OooO00o != null) {
            OooO00o.a(count);
        }
    }

    public void a(boolean success) {
        if (OooO00o != null) {
            OooO00o.a(success);
        }
    }

    public int b() {
        return Math.min(Integer.MAX_VALUE, OooO00o != null ? OooO00o.b() : Integer.MAX_VALUE);
    }

    // 先检查上级策略链，全部通过后再检查本策略
    public final boolean c() {
        if (OooO00o != null && !OooO00o.c()) {
            return false;
        }
        return a();
    }

    public ea(ea parent) {
        this.OooO00o = parent;
    }
}
