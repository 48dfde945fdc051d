/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The privacy check every search runs first, handed on to the served search jar's own check
 * (com.amap.api.col.s.cf, which reads what ServiceSettings.updatePrivacyShow/Agree recorded).
 */
package com.amap.api.col.network;

import android.content.Context;

public final class SearchChecker {
    public enum ResultCode {
        SuccessCode, ShowUnknowCode, ShowNoShowCode, InfoUnknowCode, InfoNotContainCode,
        AgreeUnknowCode, AgreeNotAgreeCode, InvaildUserKeyCode, IllegalArgument;

        public int getCode() {
            return com.amap.api.col.s.cf.c.valueOf(name()).a();
        }
    }

    public static CheckResult check(Context context, RequestParams params) {
        com.amap.api.col.s.cg result = com.amap.api.col.s.cf.a(context, params.info);
        return new CheckResult(ResultCode.valueOf(result.a.name()), result.b);
    }
}
