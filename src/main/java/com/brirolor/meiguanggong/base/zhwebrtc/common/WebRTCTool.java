/*
 * Keeps the current call's state in shared static fields and builds log lines from it. Every log
 * method prefixes its text with the session id, target id and state label, read at the moment of
 * the call. Callers therefore need to update mSessionId, mRecvId and mState before logging, or
 * lines show stale context. Two switch helpers turn call-state codes and ICE connection states
 * into readable labels.
 */
package com.brirolor.meiguanggong.base.zhwebrtc.common;

import android.util.Log;

import org.webrtc.PeerConnection;

public class WebRTCTool {

    public static String TAG = "UN_WEBRTC";

    /**
     * Logs at error level under TAG. The state label comes from getStrState(mState), so a state of
     * 22 prints "处理应答中".
     */
    public static void logError(String s) {
        Log.e(TAG, "sid:" + mSessionId + ", targetId:" + mRecvId +",state:"+getStrState(mState) +", 内容: " + s);
    }

    public static void logInfo(String s) {
        Log.i(TAG, "sid:" + mSessionId + ", targetId:" + mRecvId +",state:"+getStrState(mState) +", 内容: " + s);
    }

    /**
     * Hands the exception to Log.e, so its stack trace follows the prefixed message.
     */
    public static void logError(String s, Exception e) {
        Log.e(TAG, "sid:" + mSessionId + ", targetId:" + mRecvId +",state:"+getStrState(mState) + ", 内容: " + s, e);
    }

    /** ----------------------- 通话状态 -------------------------- */
    public static int mState;
    /**
     * mState is an int, so before any write it holds 0, which is STATE_DEFAULT. Codes are spaced,
     * not consecutive, and any other value falls to the unknown label.
     */
    public static final int STATE_DEFAULT = 0;
    public static final int STATE_CALLING = 11;
    public static final int STATE_INCOMINGCALL = 21;
    public static final int STATE_ANSWERING = 22;
    public static final int STATE_CALL_CONNECTED = 100;

    /**
     * For example, 100 returns "已接通" and 5 returns "未知状态".
     */
    public static String getStrState(int state) {
        switch (state) {
            case STATE_DEFAULT:
                return "空闲";
            case STATE_CALLING:
                return "开始呼叫中";
            case STATE_INCOMINGCALL:
                return "处理来电中";
            case STATE_ANSWERING:
                return "处理应答中";
            case STATE_CALL_CONNECTED:
                return "已接通";
            default:
                return "未知状态";
        }
    }

    public static int mSessionCount = 0;
    /**
     * Both start empty, so log lines written before a call is set up show blank ids.
     */
    public static String mSessionId = "";
    public static String mRecvId = "";

    /**
     * A switch on a null enum throws NullPointerException. The default branch is reached only by
     * enum constants not listed here.
     */
    public static String getStrICEConnectionState(PeerConnection.IceConnectionState iceConnectionState) {
        switch (iceConnectionState) {
            case NEW:
                return "NEW";

            case CHECKING:
                return "CHECKING";

            case CONNECTED:
                return "CONNECTED";

            case COMPLETED:
                return "COMPLETED";

            case FAILED:
                return "FAILED";

            case DISCONNECTED:
                return "DISCONNECTED";

            case CLOSED:
                return "CLOSED";

            default:
                return "未知状态";
        }

    }
}
