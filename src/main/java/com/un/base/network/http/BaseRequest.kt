/*
 * Builds Retrofit service proxies through HttpUtil.create and gives every service the same shared
 * interceptor instances. Each interceptor is created lazily on first use and then reused by all
 * services.
 */
package com.un.base.network.http

import com.un.mvvm.http.HttpUtil
import com.un.utils_.ContextUtils
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object BaseRequest {
    /**
     * Must be assigned before any fetchServiceWithToken call that omits url, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defUrl: String

    val deviceInfoInterceptor by lazy { DeviceInfoInterceptor() }
    val tokenInterceptor by lazy { TokenInterceptor() }
    /**
     * BASIC logs only request and response lines, never headers or bodies.
     */
    val logInterceptor by lazy { HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC) }
    val encryptionInterceptor by lazy { EncryptionInterceptor() }

    /** 创建附加设备信息、token、加解密与日志拦截器的 Service，url 默认为 defUrl */
    fun <T> fetchServiceWithToken(url: String = defUrl, c: Class<T>): T {
        return HttpUtil.create(
            ContextUtils.getContext(), c, url,
            {
                // Registered in this order: device info, then token, then encryption.
                addInterceptor(deviceInfoInterceptor)
                addInterceptor(tokenInterceptor)
                addInterceptor(encryptionInterceptor)
            },
            {
                addInterceptor(logInterceptor)
                it.addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // the app's ApiServices also return Observable
            }
        )
    }
}
