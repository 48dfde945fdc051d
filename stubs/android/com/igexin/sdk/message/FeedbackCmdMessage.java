/*
 * Plain stand-in for the GeTui push SDK's FeedbackCmdMessage (the SDK is not served by any
 * registry reachable here): a vendor channel's receipt for a message.
 */
package com.igexin.sdk.message;

public class FeedbackCmdMessage extends GTCmdMessage {
    private String appid;
    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;
    private String clientId;

    public FeedbackCmdMessage(String appid, String taskId, String actionId, String result,
                              long timeStamp, String clientId) {
        super(10006);
        this.appid = appid;
        this.taskId = taskId;
        this.actionId = actionId;
        this.result = result;
        this.timeStamp = timeStamp;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getClientId() {
        return clientId;
    }
}
