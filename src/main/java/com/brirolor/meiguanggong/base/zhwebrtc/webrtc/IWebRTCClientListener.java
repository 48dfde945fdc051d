/*
 * Callback contract for call events: state changes with an id, incoming calls with session and
 * target ids, hangup completion, and clean-up after a disconnect.
 */
package com.brirolor.meiguanggong.base.zhwebrtc.webrtc;

public interface IWebRTCClientListener {

    /**
     * 连接状态发生变化
     */
    void onStateChanged(WebRTCConnectionState state,String id);

    /**
     * 收到对方来电
     */
    void onUNIncomingCall(String SessionId,String targetId);

    /**
     * 挂断完成通知
     */
    void onHangupCompleted();

    /**
     * 做断开连接后的处理
     */
    void onDisconnected(String recvid,String sessionid);

    /**
     * Values passed as the state argument of onStateChanged.
     */
    public enum WebRTCConnectionState {
        /**
         * 连接超时
         */
        CONNECTING_TIMEOUT,
        /**
         * 用户不存在
         */
        USER_NOT_EXIST,
        /**
         * 拒绝呼叫
         */
        REFUSECALL,
        /**
         * 已接通
         */
        CONNECTED,
    }

}
