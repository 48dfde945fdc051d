/*
 * Adds device and app headers to every outgoing request and otherwise passes the request down the
 * chain unchanged.
 */
package com.un.base.network.http

import android.os.Build
import com.un.base.config.appConfig
import com.un.utils_.ContextUtils
import okhttp3.Interceptor
import okhttp3.Response

/** 每个请求附带设备信息请求头 */
class DeviceInfoInterceptor : Interceptor {

    /**
     * Read once, on the first request. An unknown package, any other exception or a null
     * versionName all yield an empty value.
     */
    private val appVersion: String by lazy {
        val context = ContextUtils.getContext()
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any same-named header already on the request.
        val request = chain.request().newBuilder()
            .header("osType", "android")
            .header("osVersion", Build.VERSION.RELEASE ?: "")
            .header("brand", Build.BRAND ?: "")
            .header("model", Build.MODEL ?: "")
            .header("appVersion", appVersion)
            .header("deviceId", appConfig.guid)
            .build()
        return chain.proceed(request)
    }
}
