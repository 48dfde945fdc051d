/*
 * Plain stand-in for the GeTui push SDK's SetTagCmdMessage (the SDK is not served by any registry
 * reachable here): a command result with its serial number and
 * result code.
 */
package com.igexin.sdk.message;

public class SetTagCmdMessage extends SnCodeCmdMessage {
    public SetTagCmdMessage(String sn, String code) {
        super(10009, sn, code);
    }
}
