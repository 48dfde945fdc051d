package com.brirolor.meiguanggong.datarefresh

/**
 * Told on the main thread once logout has cleared the local tables.
 */
fun interface UNLogoutCallback {
    fun logoutCallback()
}
