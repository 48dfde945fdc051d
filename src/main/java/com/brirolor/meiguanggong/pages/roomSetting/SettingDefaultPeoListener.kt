package com.brirolor.meiguanggong.pages.roomSetting

/** A member row's "default" button was tapped. */
interface SettingDefaultPeoListener {
    fun clickDefaultPeo(position: Int)
}
