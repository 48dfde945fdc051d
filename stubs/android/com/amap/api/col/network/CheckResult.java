/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The privacy check's answer: its code and message.
 */
package com.amap.api.col.network;

public final class CheckResult {
    public final SearchChecker.ResultCode code;
    public final String message;

    CheckResult(SearchChecker.ResultCode code, String message) {
        this.code = code;
        this.message = message;
    }
}
