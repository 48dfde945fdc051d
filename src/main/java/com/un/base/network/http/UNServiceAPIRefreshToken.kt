package com.un.base.network.http

/** 刷新 token 的返回：新的 accessToken、refreshToken 与各自的过期时间（毫秒时间戳） */
data class UNServiceAPIRefreshToken(
    val accessToken: String?,
    val refreshToken: String?,
    val accessExpires: Long,
    val refreshExpires: Long,
    val threeOfFourExpires: Long,
)
