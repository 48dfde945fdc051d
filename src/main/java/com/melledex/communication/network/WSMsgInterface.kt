package com.melledex.communication.network

/**
 * The global receiver of every websocket message (already acked).
 */
interface WSMsgInterface {
    fun onReceivedMsg(text: String)
}
