/*
 * intercept handles marked refresh calls first, then runs refreshIfDue on the same chain, and only
 * then reads the token from loginConfig. So a refresh done here already applies to the request
 * that triggered it. refreshIfDue is synchronized, so requests arriving together wait on one
 * another. Once the stored threeOfFourExpires has moved past now, a waiting thread returns at that
 * check without refreshing again.
 */
package com.un.base.network.http

import com.google.gson.reflect.TypeToken
import com.un.base.config.loginConfig
import com.un.utils_.PhoneModelUtil
import com.un.utils_.XLogUtils
import com.un.utils_.gson
import com.un.utils_.toJsonString
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * 请求头 token 带上保存的 token。登录后 token 用到四分之三有效期时，先用 refreshToken 换取新的 token。
 * 刷新接口（ApiService.refreshTokens）以请求头 token:refreshToken 标记，发送时换成保存的 refreshToken。
 */
class TokenInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(TOKEN) == REFRESH_TOKEN_MARK) {
            return chain.proceed(request.newBuilder().header(TOKEN, loginConfig.refreshToken ?: "").build())
        }
        refreshIfDue(chain, request)
        // accessToken wins over token. A token header the caller already set is left untouched,
        // and with no stored token the request goes out without one.
        val token = loginConfig.accessToken ?: loginConfig.token
        if (token.isNullOrEmpty() || request.header(TOKEN) != null) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(TOKEN, token).build())
    }

    /** accessToken 已过四分之三有效期且 refreshToken 未过期时刷新 */
    @Synchronized
    private fun refreshIfDue(chain: Interceptor.Chain, request: Request) {
        val now = System.currentTimeMillis()
        val refreshToken = loginConfig.refreshToken
        if (!loginConfig.login || refreshToken.isNullOrEmpty()) return
        // -1 means no known expiry, so nothing is refreshed. With threeOfFourExpires 1000 and
        // refreshExpires 2000: at now 900 nothing happens, at 1500 it refreshes, and at 2500 the
        // refresh token is expired, so the refresh is skipped.
        if (loginConfig.threeOfFourExpires == -1L || now < loginConfig.threeOfFourExpires) return
        if (loginConfig.refreshExpires != -1L && now >= loginConfig.refreshExpires) return
        val body = mapOf("commonLoginFormData" to CommonLoginData(brand = PhoneModelUtil.getBrandName())).toJsonString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // The refresh request keeps the triggering request's scheme and host, replaces the path
        // and drops the query. It copies that request's headers, then overwrites token with the
        // refresh token.
        val refreshRequest = Request.Builder()
            .url(request.url.newBuilder().encodedPath(REFRESH_PATH).query(null).build())
            .headers(request.headers)
            .header(TOKEN, refreshToken)
            .post(body)
            .build()
        try {
            chain.proceed(refreshRequest).use { response ->
                val json = response.body?.string() ?: return
                val result: BaseResult<UNServiceAPIRefreshToken>? =
                    gson.fromJson(json, object : TypeToken<BaseResult<UNServiceAPIRefreshToken>>() {}.type)
                val tokens = result?.data
                // On failure the stored tokens stay as they were, and the original request still
                // goes out with the old token.
                if (result == null || result.isError || tokens == null) {
                    XLogUtils.w("refresh token failed: ${result?.code} ${result?.msg}", "TokenInterceptor")
                    return
                }
                loginConfig.accessToken = tokens.accessToken
                loginConfig.refreshToken = tokens.refreshToken
                loginConfig.accessExpires = tokens.accessExpires
                loginConfig.refreshExpires = tokens.refreshExpires
                loginConfig.threeOfFourExpires = tokens.threeOfFourExpires
            }
        } catch (e: Exception) {
            XLogUtils.e("refresh token failed", e, "TokenInterceptor")
        }
    }

    companion object {
        const val TOKEN = "token"
        const val REFRESH_TOKEN_MARK = "refreshToken"
        const val REFRESH_PATH = "/encrypt/ws/refresh/refreshLogin"
    }
}
