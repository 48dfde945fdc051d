package com.un.base.network.http

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.un.base.config.appConfig

/** 登录、短信等请求中附带的设备信息（commonLoginFormData） */
data class CommonLoginData(
    @SerializedName("brand") val brand: String,
    @SerializedName("model") val model: String = Build.MODEL ?: "",
    @SerializedName("manufacturer") val manufacturer: String = Build.MANUFACTURER ?: "",
    @SerializedName("osType") val osType: String = "android",
    @SerializedName("osVersion") val osVersion: String = Build.VERSION.RELEASE ?: "",
    @SerializedName("deviceId") val deviceId: String = appConfig.guid,
    @SerializedName("cid") val cid: String? = appConfig.cid,
)
