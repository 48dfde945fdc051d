/*
 * Plain stand-in for the GeTui push SDK's BindAliasCmdMessage (the SDK is not served by any registry
 * reachable here): the serial number and result code of the command.
 */
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends GTCmdMessage {
    private String sn;
    private String code;

    public BindAliasCmdMessage(String sn, String code) {
        super(10010);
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
