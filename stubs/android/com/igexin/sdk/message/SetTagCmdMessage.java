/*
 * Plain stand-in for the GeTui push SDK's SetTagCmdMessage (the SDK is not served by any registry
 * reachable here): the serial number and result code of the command.
 */
package com.igexin.sdk.message;

public class SetTagCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public SetTagCmdMessage(String sn, String code) {
        super(10009);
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
