/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A failed request: the message says why, getErrorCode() gives the code (0 when none was given).
 * Unchecked, as NetManager's static methods hide NetworkExecutor's and throw NetException where
 * the parent's throw this.
 */
package com.amap.api.col.network;

public class TargetException extends RuntimeException {
    private final int errorCode;

    public TargetException(String message) {
        this(message, 0);
    }

    public TargetException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
