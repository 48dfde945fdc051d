package com.brirolor.meiguanggong.pages.updateApp

import com.brirolor.meiguanggong.BuildConfig

/**
 * The version of the installed app, as it was built.
 */
object NativeAppVersionUtil {
    val appVersionCode: Int get() = BuildConfig.VERSION_CODE

    val appVersionName: String get() = BuildConfig.VERSION_NAME

    @JvmName("appVersionCodeOf")
    fun getAppVersionCode() = appVersionCode
}
