package com.brirolor.meiguanggong.admanager

import com.un.base.network.http.BaseResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The ad server (adServiceApi): the ads to show on one device.
 */
interface AdServiceApi {
    @GET("/ad/list")
    fun queryAdList(
        @Query("deviceId") deviceId: String,
        @Query("deviceType") deviceType: String
    ): Call<BaseResult<List<AdResponseBean>>>
}
