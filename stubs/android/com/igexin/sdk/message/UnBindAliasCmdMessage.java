/*
 * Plain stand-in for the GeTui push SDK's UnBindAliasCmdMessage (the SDK is not served by any registry
 * reachable here): a command result with its serial number and
 * result code.
 */
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends SnCodeCmdMessage {
    public UnBindAliasCmdMessage(String sn, String code) {
        super(10011, sn, code);
    }
}
