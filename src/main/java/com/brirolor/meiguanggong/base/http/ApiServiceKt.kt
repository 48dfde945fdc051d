package com.brirolor.meiguanggong.base.http

import com.un.base.network.http.BaseRequest

/**
 * The app's ApiService on BaseRequest.defUrl, with token; created on first use.
 */
val serviceApi: ApiService by lazy { BaseRequest.fetchServiceWithToken(c = ApiService::class.java) }

@JvmName("serviceApiOf")
fun getServiceApi(): ApiService = serviceApi
