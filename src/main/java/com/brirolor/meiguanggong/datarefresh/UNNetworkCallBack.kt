package com.brirolor.meiguanggong.datarefresh

/**
 * Result of a network call: msg is null on success, otherwise the message to show.
 */
interface UNNetworkCallBack {
    fun networkCallBack(msg: String?)
}
