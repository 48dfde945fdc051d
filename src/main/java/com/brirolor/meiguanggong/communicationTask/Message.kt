package com.brirolor.meiguanggong.communicationTask

import java.io.Serializable

/**
 * A message received on the global websocket (see com.melledex.communication), as the app reads
 * it. For a call, body says whether the property office calls (isCallProperty == 1), else the room
 * (rId) and the calling door machine (senderId).
 */
data class Message(
    val msgType: String? = null,
    val msgId: String? = null,
    val sessionId: String? = null,
    val body: Body? = null
) : Serializable {
    data class Body(
        val tid: String? = null,
        val isCallProperty: Int = 0,
        val rId: String? = null,
        val senderId: String? = null
    ) : Serializable
}
