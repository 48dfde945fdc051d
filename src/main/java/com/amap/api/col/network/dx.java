/*
 * Gate in the ea chain that limits uses per day, keeping a "date|count" string read and written
 * through cj.a under key OooO0O0. The date is the yyyyMMdd string from bw.a, so a new date starts
 * the count again. While bo.n returns 1, a() passes and a(int) writes nothing.
 */
package com.amap.api.col.network;

import android.content.Context;
import android.text.TextUtils;

public final class dx extends ea {
    public Context OooO0OO;
    public String OooO0O0 = "iKey";
    public int OooO0o0;
    public int OooO0o;
    public int OooO0oO = 0; // 未下发日限时使用的默认日次数
    public boolean OooO0Oo;

    public dx(Context context, boolean enabled, int limit, int dailyLimit, String key, int fallbackLimit) {
        OooO00o(context, enabled, limit, dailyLimit, key, fallbackLimit);
    }

    /**
     * Can be called again to reconfigure, and it replaces every field, including the key.
     */
    public final void OooO00o(Context context, boolean enabled, int limit, int dailyLimit, String key, int fallbackLimit) {
        this.OooO0OO = context;
        this.OooO0Oo = enabled;
        this.OooO0o0 = limit;
        this.OooO0o = dailyLimit;
        OooO0O0 = key;
        this.OooO0oO = fallbackLimit;
    }

    @Override
    public final boolean a() {
        if (bo.n(this.OooO0OO) == 1) {
            return true;
        }
        if (!OooO0Oo) {
            return false;
        }
        // 日没有到达限制次数
        boolean isContinue = true;
        // An empty string means there is no count yet. A string with no part after '|' is removed
        // with cj.b. Both cases let the call pass.
        String cache = cj.a(OooO0OO, OooO0O0);
        if (TextUtils.isEmpty(cache)) {
            return isContinue;
        }
        String[] infos = cache.split("\\|");
        if (infos == null || infos.length < 2) {
            cj.b(OooO0OO, OooO0O0);
            return isContinue;
        }
        String lastDate = infos[0];
        String currentDate = bw.a(System.currentTimeMillis(),
                "yyyyMMdd");
        // A stored date other than today also passes, which starts the day over. Example: today's
        // string D and a stored "D|5", with OooO0o of 5, gives 5 < 5, which is false.
        if (currentDate.equals(lastDate)) {
            isContinue = Integer.parseInt(infos[1]) < OooO0o;
        }
        return isContinue;
    }

    @Override
    public final int b() {
        // 未下发日限或 bo.n 为 1 时使用 OooO0oO 限制日次数，OooO0oO 无效时不限制
        int limit = bo.n(OooO0OO) != 1 && this.OooO0o0 > 0 ? this.OooO0o0 : OooO0oO > 0 ? OooO0oO : Integer.MAX_VALUE;
        // Example: OooO0o0 of 0, OooO0oO of 10 and a parent b() of 20 give max(10, 20) = 20.
        return null == OooO00o ? limit : Math.max(limit, OooO00o.b());
    }

    @Override
    public final void a(int count) {
        if (bo.n(this.OooO0OO) == 1) {
            return;
        }
        String currentDate = bw.a(System.currentTimeMillis(),
                "yyyyMMdd");
        String lastDate;
        String cache = cj.a(this.OooO0OO, OooO0O0);
        if (!TextUtils.isEmpty(cache)) {
            String[] infos = cache.split("\\|");
            if (infos == null || infos.length < 2) {
                cj.b(this.OooO0OO, OooO0O0);
            } else {
                lastDate = infos[0];
                if (currentDate.equals(lastDate)) {
                    // Example: a stored "D|3" for today and a count of 2 write "D|5", while an
                    // older date writes "D|2". Unlike ea.a(int), the count is not passed on to
                    // OooO00o.
                    count += Integer.parseInt(infos[1]);
                }
            }
        }
        cj.a(OooO0OO, OooO0O0, currentDate + "|" + count);
    }
}
