package com.brirolor.meiguanggong.bean

/**
 * The open-screen ad setting: whether it is on, and the city codes (comma separated) where it is
 * off.
 */
class UNServiceOpenScreenData {
    var openScreenState: Boolean = false
    var openScreenCity: String? = null
}
