/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK's request-control event types (numbers of this stand-in's own) and getSdkVersion: the
 * version of a registered SDK (cj's list of bv) by its name, "" when none has that name.
 */
package com.amap.api.col.network;

public final class ResourceKeys {
    public static final int eventTypeServerBlock = 1;
    public static final int eventTypeLocalBlock = 2;
    public static final int eventTypeDomainRewrite = 3;
    public static final int eventTypeEnabled = 4;
    public static final int eventTypeDisabled = 5;

    public static String getSdkVersion(String sdkName) {
        for (bv sdk : cj.OooO00o()) {
            if (sdk.name.equals(sdkName)) return sdk.version;
        }
        return "";
    }
}
