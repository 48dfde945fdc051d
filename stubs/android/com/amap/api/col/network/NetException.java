/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A failed request as NetManager and HttpControl name it: a TargetException.
 */
package com.amap.api.col.network;

public class NetException extends TargetException {
    public NetException(String message) {
        super(message);
    }
}
