package com.brirolor.meiguanggong.base.zhwebrtc.webrtc;

/**
 * A signalling message as read from the WebSocket by Gson and posted on EventBus: the raw
 * envelope text in msg, and the server's error text, if any, in error.
 */
public class WebRTCMessageEvent {
    private String msg = "";
    private String error = "";

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }
}
