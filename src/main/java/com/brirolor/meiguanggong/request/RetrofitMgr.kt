package com.brirolor.meiguanggong.request

import com.un.base.network.http.BaseRequest

/**
 * Builds the services of the old (RxJava) API on ApiService.API_SERVER_URL, with BaseRequest's
 * interceptors.
 */
object RetrofitMgr {
    fun <T> getService(c: Class<T>): T = BaseRequest.fetchServiceWithToken(ApiService.API_SERVER_URL, c)
}
