/*
 * Holds one push message's timestamp, parameter string and type string. With no setters, the
 * values stay as constructed.
 */
package com.brirolor.meiguanggong.push;

public class PushMessageBean {

    private String param;
    private long timestamp;
    private String msgType;

    /**
     * timestamp comes first here, unlike the field order.
     */
    public PushMessageBean(long timestamp, String param, String msgType) {
        this.timestamp = timestamp;
        this.param = param;
        this.msgType = msgType;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getParam() {
        return param;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
