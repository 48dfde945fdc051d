/*
 * Provides one ApiService from RetrofitMgr, created lazily on first access.
 */
package com.brirolor.meiguanggong.request

val oldApiService: ApiService by lazy {
    RetrofitMgr.getService(ApiService::class.java)
}
