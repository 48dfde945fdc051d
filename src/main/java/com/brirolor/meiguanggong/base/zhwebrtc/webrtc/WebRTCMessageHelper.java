/*
 * Builds JSON signaling messages and passes each one to the WebSocket manager singleton as text.
 * Every peer-directed method serializes an inner payload, holding a type plus its fields, to a
 * string. That string is placed under "msg" in an outer envelope carrying cmd "send", the session
 * id, the sender id and the receiver id, so the payload travels as escaped JSON inside JSON. The
 * sender id is a static field set through setParams. It is shared by all instances and must be set
 * before sending, or envelopes carry an empty string. Failures are caught and logged, never thrown
 * to the caller.
 */
package com.brirolor.meiguanggong.base.zhwebrtc.webrtc;

import android.text.TextUtils;

import com.brirolor.meiguanggong.base.zhwebrtc.common.WebRTCTool;
import com.brirolor.meiguanggong.base.zhwebrtc.websocket.WebRTCWebSocketManager;

import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;

public class WebRTCMessageHelper {

    public static String TAG = "UN_WEBRTC";
    /**
     * Static, so a value set on one instance applies to messages built by every instance.
     */
    public static String mSendId = "";

    /**
     * Values for the outer "cmd" key; "send" wraps a payload for another peer, "ping" stands
     * alone.
     */
    public static final String VALUE_LOGIN = "login";
    public static final String VALUE_SEND = "send";
    public static final String VALUE_WEBRTC_PONG = "pong";
    public static final String VALUE_WEBRTC_PING = "ping";

    public static final String VALUE_WEBRTC_CLOSED = "close";


    public static final String KEY_CMD = "cmd";
    public static final String KEY_MSG = "msg";
    //sendid
    public static final String KEY_SENDID = "sendid";
    //recvid
    public static final String KEY_RECVID = "recvid";
    //sessionid
    public static final String KEY_SESSIONID = "sessionid";

    /**
     * Keys used inside the inner payload, as opposed to the envelope keys above.
     */
    public static final String KEY_WEBRTC_MSG_TYPE = "type";
    public static final String KEY_WEBRTC_MSG_INFO = "info";

    public static final String VALUE_WEBRTC_MSG_TYPE_CANDIDATE = "candidate";
    public static final String VALUE_WEBRTC_MSG_TYPE_OFFER = "offer";
    public static final String VALUE_WEBRTC_MSG_TYPE_OFFER_REFUSE = "offer_refuse";
    public static final String VALUE_WEBRTC_MSG_TYPE_ANSWER = "answer";

    //各种error
    public static final String VALUE_USER_NOT_EXIST = "Invalid receive conn: missing receive conn";



    /**
     * A candidate payload looks like
     * {"type":"candidate","label":<sdpMLineIndex>,"id":<sdpMid>,"candidate":<sdp>}. "candidate"
     * serves both as a type value and as a field key.
     */
    public static final String KEY_CANDIDATE_SDPMLINEINDEX = "label";
    public static final String KEY_CANDIDATE_SDPMID = "id";
    public static final String KEY_CANDIDATE_SDP = "candidate";
    public static final String KEY_SESSIONDESCRIPTION = "sdp";

    /**
     * A null iceCandidate throws NullPointerException on field access; it is caught below and only
     * logged.
     */
    public void sendIceCandidateMessage(IceCandidate iceCandidate,String targetId,String sessionId){
        try {
            JSONObject contentJsonObj = new JSONObject();
            contentJsonObj.put(KEY_WEBRTC_MSG_TYPE, VALUE_WEBRTC_MSG_TYPE_CANDIDATE);
            contentJsonObj.put(KEY_CANDIDATE_SDPMLINEINDEX, iceCandidate.sdpMLineIndex);
            contentJsonObj.put(KEY_CANDIDATE_SDPMID, iceCandidate.sdpMid);
            contentJsonObj.put(KEY_CANDIDATE_SDP, iceCandidate.sdp);
            // Turned into a string here so the envelope stores it as one string value, not a
            // nested object.
            String msg_value = contentJsonObj.toString();

            JSONObject msgjson = new JSONObject();
            msgjson.put(WebRTCMessageHelper.KEY_CMD, WebRTCMessageHelper.VALUE_SEND);
            // With org.json, putting a null value removes the key, so a null sessionId leaves
            // "sessionid" out of the envelope.
            msgjson.put(WebRTCMessageHelper.KEY_SESSIONID, sessionId);
            msgjson.put(WebRTCMessageHelper.KEY_SENDID, mSendId);
            msgjson.put(WebRTCMessageHelper.KEY_RECVID, targetId);
            msgjson.put(WebRTCMessageHelper.KEY_MSG, msg_value);

            // Goes out through the shared WebSocket manager; nothing here reports whether delivery
            // succeeded.
            WebRTCWebSocketManager.getInstance().sendWSMessage(msgjson.toString());
            WebRTCTool.logInfo("sendIceCandidateMessage ok:" + iceCandidate);

        } catch (Exception e) {

            // Any exception, from JSON building or from the send, ends here, and the caller gets
            // no signal.
            WebRTCTool.logError("sendIceCandidateMessage:", e);
        }
    }


    /**
     * Sends a "close" payload carrying an info text to the peer.
     */
    public void sendKEY_WEBRTC_CLOSED(String targetId,String sessionId,String info){
        // 对方id为空，肯定不能发
        if (TextUtils.isEmpty(targetId)){
            // TextUtils.isEmpty is true for both null and "", so no message is built and nothing
            // is logged.
            return;
        }
        try {
            JSONObject contentJsonObj = new JSONObject();
            contentJsonObj.put(KEY_WEBRTC_MSG_TYPE, VALUE_WEBRTC_CLOSED);
            // A null info removes the key, so the payload then holds only the type.
            contentJsonObj.put(KEY_WEBRTC_MSG_INFO, info);
            String msg_value = contentJsonObj.toString();

            JSONObject msgjson = new JSONObject();
            msgjson.put(WebRTCMessageHelper.KEY_CMD, WebRTCMessageHelper.VALUE_SEND);
            msgjson.put(WebRTCMessageHelper.KEY_SESSIONID, sessionId);
            msgjson.put(WebRTCMessageHelper.KEY_SENDID, mSendId);
            msgjson.put(WebRTCMessageHelper.KEY_RECVID, targetId);
            msgjson.put(WebRTCMessageHelper.KEY_MSG, msg_value);

            WebRTCWebSocketManager.getInstance().sendWSMessage(msgjson.toString());
            WebRTCTool.logInfo("sendKEY_WEBRTC_CLOSED, sid:" + mSendId+ "rid:" + targetId);

        }catch (Exception e) {

            WebRTCTool.logError("sendKEY_WEBRTC_CLOSED:",e);
        }
    }

    /**
     * The payload type is the description's canonical form, such as "offer" or "answer", which
     * match the OFFER and ANSWER constants. The SDP text goes under "sdp".
     */
    public void sendSessionDescriptionMessage(SessionDescription sessionDescription, String targetId,String sessionId) {
        try {
            JSONObject contentJsonObj = new JSONObject();
            contentJsonObj.put(KEY_WEBRTC_MSG_TYPE, sessionDescription.type.canonicalForm());
            contentJsonObj.put(KEY_SESSIONDESCRIPTION, sessionDescription.description);
            String msg_value = contentJsonObj.toString();

            JSONObject msgjson = new JSONObject();
            msgjson.put(WebRTCMessageHelper.KEY_CMD, WebRTCMessageHelper.VALUE_SEND);
            msgjson.put(WebRTCMessageHelper.KEY_SESSIONID, sessionId);
            msgjson.put(WebRTCMessageHelper.KEY_SENDID, mSendId);
            msgjson.put(WebRTCMessageHelper.KEY_RECVID, targetId);
            msgjson.put(WebRTCMessageHelper.KEY_MSG, msg_value);

            WebRTCWebSocketManager.getInstance().sendWSMessage(msgjson.toString());
            WebRTCTool.logInfo("sendSessionDescriptionMessage, sid:" + mSendId+ "rid:" + targetId);
        } catch (Exception e) {
            WebRTCTool.logError("sendSessionDescriptionMessage:", e);
        }
    }

    /**
     * The refuse payload holds only the type field, with no info or SDP.
     */
    public void sendVALUE_WEBRTC_MSG_TYPE_OFFER_REFUSE(String targetId,String sessionId) {
        try {
            JSONObject contentJsonObj = new JSONObject();
            contentJsonObj.put(KEY_WEBRTC_MSG_TYPE, VALUE_WEBRTC_MSG_TYPE_OFFER_REFUSE);
            String msg_value = contentJsonObj.toString();

            JSONObject msgjson = new JSONObject();
            msgjson.put(WebRTCMessageHelper.KEY_CMD, WebRTCMessageHelper.VALUE_SEND);
            msgjson.put(WebRTCMessageHelper.KEY_SESSIONID, sessionId);
            msgjson.put(WebRTCMessageHelper.KEY_SENDID, mSendId);
            msgjson.put(WebRTCMessageHelper.KEY_RECVID, targetId);
            msgjson.put(WebRTCMessageHelper.KEY_MSG, msg_value);

            WebRTCWebSocketManager.getInstance().sendWSMessage(msgjson.toString());
            WebRTCTool.logInfo("sendVALUE_WEBRTC_MSG_TYPE_OFFER_REFUSE, sid:" + mSendId+ "rid:" + targetId);

        } catch (Exception e) {
            WebRTCTool.logError("sendVALUE_WEBRTC_MSG_TYPE_OFFER_REFUSE:", e);
        }
    }

    /**
     * 发送ping消息
     */
    public static void sendPING() {

        // The ping is a bare {"cmd":"ping"} with no session, sender or receiver ids, sent directly
        // without an envelope.
        JSONObject msgjson = new JSONObject();
        try {
                msgjson = new JSONObject();
                msgjson.put(WebRTCMessageHelper.KEY_CMD, WebRTCMessageHelper.VALUE_WEBRTC_PING);
                WebRTCWebSocketManager.getInstance().sendWSMessage(msgjson.toString());
                WebRTCTool.logInfo("sendPING, sid:" + msgjson.toString());

        } catch (Exception e) {

            WebRTCTool.logError("sendPING:", e);
        }
    }
    /**
     * An instance method that writes the static sender id, so it changes every later message from
     * any instance.
     */
    public void setParams(String sendId) {
        WebRTCMessageHelper.mSendId = sendId;
    }
}
