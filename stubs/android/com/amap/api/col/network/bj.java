/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK's network failure: a() is the error text, c() the detail.
 */
package com.amap.api.col.network;

public class bj extends Exception {
    private final String detail;

    public bj(String message) {
        this(message, "");
    }

    public bj(String message, String detail) {
        super(message);
        this.detail = detail;
    }

    public final String a() {
        return getMessage();
    }

    public final String c() {
        return detail;
    }
}
