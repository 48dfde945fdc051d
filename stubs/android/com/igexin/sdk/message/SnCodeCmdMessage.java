/*
 * Part of the plain stand-in for the GeTui push SDK (the SDK is not served by any registry
 * reachable here): what the tag and alias command results share, their serial number and result
 * code.
 */
package com.igexin.sdk.message;

abstract class SnCodeCmdMessage extends GTCmdMessage {
    private final String sn;
    private final String code;

    SnCodeCmdMessage(int action, String sn, String code) {
        super(action);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
