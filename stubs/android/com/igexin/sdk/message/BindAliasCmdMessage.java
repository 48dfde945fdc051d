/*
 * Plain stand-in for the GeTui push SDK's BindAliasCmdMessage (the SDK is not served by any registry
 * reachable here): a command result with its serial number and
 * result code.
 */
package com.igexin.sdk.message;

public class BindAliasCmdMessage extends SnCodeCmdMessage {
    public BindAliasCmdMessage(String sn, String code) {
        super(10010, sn, code);
    }
}
