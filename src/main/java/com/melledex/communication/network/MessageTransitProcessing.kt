package com.melledex.communication.network

/**
 * A step every websocket message passes through: onSend before it is written, onReceive before it
 * is parsed (for example encryption and decryption). Either may throw to drop the message.
 */
interface MessageTransitProcessing {
    fun onSend(msg: String): String

    fun onReceive(msg: String): String
}
