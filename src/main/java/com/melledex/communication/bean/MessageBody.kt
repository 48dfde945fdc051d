package com.melledex.communication.bean

/**
 * The envelope of a message received on the websocket, as far as the handler reads it: type, id
 * and session (for de-duplication and the ack), and the task id of the body (echoed in the ack).
 */
data class MessageBody(
    val msgType: String? = null,
    val msgId: String? = null,
    val sessionId: String? = null,
    val body: Body? = null
) {
    data class Body(val tid: String? = null)
}
