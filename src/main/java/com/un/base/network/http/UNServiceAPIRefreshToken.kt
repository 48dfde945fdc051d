package com.un.base.network.http

import com.google.gson.annotations.SerializedName

/** 刷新 token 的返回：新的 accessToken、refreshToken 与各自的过期时间（毫秒时间戳） */
data class UNServiceAPIRefreshToken(
    @SerializedName("accessToken") val accessToken: String?,
    @SerializedName("refreshToken") val refreshToken: String?,
    @SerializedName("accessExpires") val accessExpires: Long,
    @SerializedName("refreshExpires") val refreshExpires: Long,
    @SerializedName("threeOfFourExpires") val threeOfFourExpires: Long,
)
