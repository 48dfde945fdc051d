package com.melledex.communication.utils

import com.google.gson.JsonObject
import java.util.UUID

/**
 * Builds the JSON text of outgoing websocket messages: an envelope {msgType, msgId, sessionId,
 * timestamp, body}, where body carries the task id (tid) and the message's fields.
 */
object ConcatMsgHelper {

    /**
     * A new message with a fresh msgId; e.g. the login ("hand") message
     * ConcatToSendMsg("hand", tid, 0, null, senderId, null, 0, null, false).
     */
    fun ConcatToSendMsg(
        msgType: String,
        tid: String,
        isCallProperty: Int,
        rId: String?,
        senderId: String,
        receiverId: String?,
        msgStatus: Int,
        content: String?,
        needReply: Boolean
    ): String {
        val body = JsonObject().apply {
            addProperty("tid", tid)
            addProperty("isCallProperty", isCallProperty)
            addProperty("rId", rId)
            addProperty("senderId", senderId)
            addProperty("receiverId", receiverId)
            addProperty("msgStatus", msgStatus)
            addProperty("content", content)
            addProperty("needReply", needReply)
        }
        return envelope(msgType, UUID.randomUUID().toString(), null, body)
    }

    /**
     * The ack of a received message: its type with "_ack" appended, and its msgId, sessionId and
     * tid.
     */
    fun SendACKMsg(msgType: String, msgId: String?, sessionId: String?, tid: String?): String {
        val body = JsonObject().apply { addProperty("tid", tid) }
        return envelope(msgType + "_ack", msgId, sessionId, body)
    }

    private fun envelope(msgType: String, msgId: String?, sessionId: String?, body: JsonObject): String =
        JsonObject().apply {
            addProperty("msgType", msgType)
            addProperty("msgId", msgId)
            addProperty("sessionId", sessionId)
            addProperty("timestamp", System.currentTimeMillis())
            add("body", body)
        }.toString()
}
