package com.un.base.network.http

import com.un.base.bean.AliOssToken
import com.un.base.bean.UNAPIDisBannerList
import com.un.base.loginManager.UNServiceAPIOneKeyLogin
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** com.un.base 自用的接口 */
interface ApiService {

    /** 阿里云 OSS 上传用的 STS 临时凭证 */
    @GET("/encryptBack/thirdService/v1/common/sts/{userId}")
    fun getAliOssToken(@Path("userId") userId: String): Call<BaseResult<AliOssToken>>

    /** 第三方广告轮播 */
    @GET("/encryptBack/thirdService/v1/banner/list")
    fun signBanner(): Call<BaseResult<List<UNAPIDisBannerList?>?>>

    /** 发送短信验证码，返回短信 sessionId */
    @POST("/encrypt/ws/sms/send/verifyCode")
    fun sendSmsVerify(@Body requestBody: RequestBody): Call<BaseResult<String>>

    /** 手机号 + 短信验证码登录 */
    @POST("/ws/sms/login")
    fun smsLogin(@Body requestBody: RequestBody): Call<BaseResult<UNServiceAPIOneKeyLogin>>
}
