package com.melledex.communication.network

/**
 * A receiver registered under a key for the answers to one request, told too when connecting fails.
 */
interface WSResultInterface {
    fun onReceivedMsg(text: String)

    fun occurException(e: Exception)
}
