/*
 * Plain stand-in for the GeTui push SDK's UnBindAliasCmdMessage (the SDK is not served by any registry
 * reachable here): the serial number and result code of the command.
 */
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public UnBindAliasCmdMessage(String sn, String code) {
        super(10011);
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
