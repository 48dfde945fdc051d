/*
 * Plain stand-in for the GeTui push SDK's GTCmdMessage (the SDK is not served by any registry
 * reachable here): the result of a command, told apart by its action code.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
