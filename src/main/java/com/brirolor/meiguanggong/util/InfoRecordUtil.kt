/*
 * Builds two multi-line text reports from device facts, app version, a fixed build-info line, the
 * current user id and the launch count. The first report includes device and version details; the
 * second covers only user, launch, environment and build fields, for the analytics report.
 */
package com.brirolor.meiguanggong.util

import android.os.Build
import com.brirolor.meiguanggong.pages.updateApp.NativeAppVersionUtil
import com.un.base.config.appConfig
import com.un.base.config.userConfig

fun recordAppUsageInfo(): String {
    // trimIndent removes the shared leading indentation so every line starts flush left, and
    // values are read again on each call, so a null user id appears as the text null.
    return """
        设备型号: ${Build.MODEL.toString()}
        设备厂商: ${Build.BRAND.toString()}
        系统版本: ${Build.VERSION.SDK_INT}
        App版本: versionCode =${NativeAppVersionUtil.appVersionCode} versionName =${NativeAppVersionUtil.appVersionName}
        代码版本: 3eb4a70d8861a4d064f910670d6804826dbc4759 ref |> 增加添加房间 developer Fri Apr 29 12:25:22 2022 +0800 打包时间: 22-4-29 12:38:28
        用户id:${userConfig.userId}
        app启动次数:${appConfig.appLaunchCount}
        设备环境:https://app.example
    """.trimIndent()
}

/**
 * 用于友盟上报的app使用信息
 */
fun recordAppUsageInfo4UM(): String {
    // Uses the same fields as above but drops the device and app-version lines and puts the build
    // line last.
    return """
        用户id: ${userConfig.userId}
        app启动次数: ${appConfig.appLaunchCount}
        设备环境: https://app.example
        代码版本: 3eb4a70d8861a4d064f910670d6804826dbc4759 ref |> 增加添加房间 developer Fri Apr 29 12:25:22 2022 +0800 打包时间: 22-4-29 12:38:28
    """.trimIndent()
}
