/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * An SDK whose crashes and ANRs are logged: the package prefixes its stack frames start with,
 * whether its logging is on, and init() to register it for the log scans. bv is one.
 */
package com.amap.api.col.network;

public interface ReportTarget {
    String[] getKeywords();

    boolean isActive();

    void init();
}
