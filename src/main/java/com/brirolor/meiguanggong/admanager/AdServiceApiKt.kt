/*
 * Builds one shared AdServiceApi from a Retrofit client that converts with Gson, uses 20-second
 * connect, read and write timeouts, and logs each request and response, headers and bodies
 * included, through logHttpMessage.
 */
package com.brirolor.meiguanggong.admanager

import com.un.utils_.XLogUtils
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Runs once, when this file's top-level values are first set up; the base URL comes from the
 * api.url system property when it is set.
 */
val adServiceApi: AdServiceApi = run {
    val retrofit = Retrofit
        .Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(
            System.getProperty("api.url") ?: "https://api.example" // the api.url setting, as in HttpUtil.create
        )
        .client(
            OkHttpClient
                .Builder()
                .connectTimeout(
                    20, TimeUnit.SECONDS
                )
                .readTimeout(
                    20, TimeUnit.SECONDS
                )
                .writeTimeout(
                    20, TimeUnit.SECONDS
                )
                .addInterceptor(
                    (HttpLoggingInterceptor() { message -> logHttpMessage(message) }).setLevel(
                        HttpLoggingInterceptor.Level.BODY
                    )
                )
                .build()
        )
        .build()
    // Retrofit builds the AdServiceApi implementation from the interface's annotations at this
    // call.
    val api = retrofit.create(AdServiceApi::class.java)
    api
}

/**
 * Each log line from the interceptor is written as a warning under the httpLog tag, with no stack
 * trace.
 */
private fun logHttpMessage(message: String) {
    XLogUtils.w(
        "log: $message",
        "httpLog", "NotUseStackTrace"
    )
}
