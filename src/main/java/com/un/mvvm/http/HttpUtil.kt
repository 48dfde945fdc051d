package com.un.mvvm.http

import android.content.Context
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpUtil {
    /**
     * Creates a Retrofit service of class c for baseUrl, with a Gson converter and an RxJava2 call adapter.
     * @param client configures the OkHttpClient (given both as receiver and as argument)
     * @param retrofit configures the Retrofit.Builder (argument); the receiver is the
     * OkHttpClient.Builder, so interceptors added here come after those of client
     */
    fun <T> create(
        context: Context,
        c: Class<T>,
        baseUrl: String,
        client: OkHttpClient.Builder.(OkHttpClient.Builder) -> Unit = {},
        retrofit: OkHttpClient.Builder.(Retrofit.Builder) -> Unit = {}
    ): T {
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.client(clientBuilder)
        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(System.getProperty("api.url") ?: baseUrl) // the api.url setting points every service at one server
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()) // for the services that return Observable and add no adapter themselves (UNOpenScreenHandel)
        clientBuilder.retrofit(retrofitBuilder)
        return retrofitBuilder.client(clientBuilder.build()).build().create(c)
    }
}
