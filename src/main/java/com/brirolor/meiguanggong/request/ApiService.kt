/*
 * Declares the backend HTTP endpoints as a Retrofit interface. Each method's annotation gives the
 * verb and the path, and its parameters become path segments, query parameters, a body, or
 * multipart parts. Most methods return an RxJava Observable wrapping BaseResult, so nothing is
 * sent until it is subscribed. refreshTokens instead returns a Call, which the caller executes or
 * enqueues. Every path starts with a slash, so Retrofit resolves it from the host root of the base
 * URL.
 */
package com.brirolor.meiguanggong.request

import com.brirolor.meiguanggong.bean.AddRoomLimitCount
import com.brirolor.meiguanggong.bean.AvatarNeedData
import com.brirolor.meiguanggong.bean.CheckUpgradeBean
import com.brirolor.meiguanggong.bean.HouseVerifyData
import com.brirolor.meiguanggong.bean.NickNameData
import com.brirolor.meiguanggong.bean.NotificationCount
import com.brirolor.meiguanggong.bean.OnLineStatusData
import com.brirolor.meiguanggong.bean.OpenDoorData
import com.brirolor.meiguanggong.bean.OpenDoorDataStatus
import com.brirolor.meiguanggong.bean.TokenNeedData
import com.brirolor.meiguanggong.bean.UNServiceAPICommunityConfig
import com.brirolor.meiguanggong.bean.UNServiceAPIDynamicIcons
import com.brirolor.meiguanggong.bean.UNServiceAPINotification
import com.brirolor.meiguanggong.bean.UNServiceAddFamilyLimitBean
import com.brirolor.meiguanggong.bean.UNServiceCommunityData
import com.brirolor.meiguanggong.bean.UNServiceCommunityLocationData
import com.brirolor.meiguanggong.bean.UNServiceCommunityStructure
import com.brirolor.meiguanggong.bean.UNServiceOpenScreenData
import com.brirolor.meiguanggong.bean.UpdateFeedbackData
import com.un.base.network.http.BaseResult
import com.un.base.network.http.UNServiceAPIRefreshToken

import io.reactivex.Observable

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {
    companion object {
        /**
         * Declared var so it can be reassigned at runtime, while the three URLs below are
         * compile-time constants.
         */
        var API_SERVER_URL: String = "https://app.backend.example"
        const val SearchUrlRelease = "https://app.backend.example"
        const val SearchTestUrl = "http://test001.backend.example:9058"
        const val SearchDevUrl = "http://dev001.backend.example:9068"
    }

    /**
     * Shares its path and body type with addHostVerify; only the verb differs, PUT here against
     * POST there.
     */
    @PUT("/encrypt/system/review")
    fun updateHostVerify(@Body hostVerifyParams: HouseVerifyData): Observable<BaseResult<String>>

    @POST("/encrypt/system/review")
    fun addHostVerify(@Body hostVerifyParams: HouseVerifyData): Observable<BaseResult<String>>

    /**
     * Retrofit replaces {id} with the URL-encoded id argument.
     */
    @GET("/encryptBack/system/review/{id}")
    fun getDetailHostVerifyById(@Path("id") id: String): Observable<BaseResult<HouseVerifyData>>

    /**
     * Unlike the neighbouring review paths, this path has no encrypt prefix.
     */
    @DELETE("/system/review/{id}")
    fun deleteHostVerify(@Path("id") id: String): Observable<BaseResult<String>>

    @DELETE("/encryptBack/system/review/{id}")
    fun deleteInvitedVerify(@Path("id") id: String): Observable<BaseResult<String>>

    /**
     * Adds a static header named token with the literal value refreshToken. Because it returns
     * Call rather than Observable, the request can be executed synchronously.
     */
    @POST("/encrypt/ws/refresh/refreshLogin")
    @Headers("token:refreshToken")
    fun refreshTokens(@Body requestBody: RequestBody): Call<BaseResult<UNServiceAPIRefreshToken>>

    @POST("/encrypt/video/errorReport/add")
    fun monitorVideoRecord(@Body requestBody: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResult<String>>

    /**
     * Retrofit leaves out any query argument passed as null, and writes Int values as decimal
     * text; for example, rhIsvideocall = 1 becomes rhIsvideocall=1. No body is sent.
     */
    @POST("/encrypt/app/device/set")
    fun videoPhoneSwitch(
        @Query("csId") csId: String?, @Query("hId") hId: String?,
        @Query("rId") rId: String?, @Query("rhIsvideocall") rhIsvideocall: Int?,
        @Query("rhPhonetalkable") rhPhonetalkable: Int?
    ): Observable<BaseResult<String>>

    /**
     * Marked deprecated, so Kotlin call sites get a warning, but the endpoint is still declared
     * and callable.
     */
    @Deprecated("unused")
    @GET("/encryptBack/app/version/{type}/{version}")
    fun checkUpgrade(
        @Path("type") type: String,
        @Path("version") version: String
    ): Observable<BaseResult<CheckUpgradeBean>>

    /**
     * coId fills the path segment; for example, coId 12 requests /encryptBack/communityConfig/12.
     */
    @GET("/encryptBack/communityConfig/{coId}")
    fun queryCommunityConfig(@Path("coId") coId: String): Observable<BaseResult<UNServiceAPICommunityConfig>>

    /**
     * The path is only a slash, so the request goes to the root of the base URL's host.
     */
    @GET("/")
    fun queryOpenScreenInfo(): Observable<BaseResult<UNServiceOpenScreenData>>

    @POST("/encrypt/system/house/v1")
    fun saveUserNickName(@Body data: NickNameData): Observable<BaseResult<String>>

    /**
     * The payload is a Boolean, unlike the String returned by the other save calls here.
     */
    @POST("/encrypt/ws/phoneModelInfo/save")
    fun saveTokenToServer(@Body data: TokenNeedData): Observable<BaseResult<Boolean>>

    @POST("/encrypt/community/queryRoomHouseLimitCount")
    fun judgeLimitCount(@Body data: AddRoomLimitCount): Observable<BaseResult<UNServiceAddFamilyLimitBean>>

    /**
     * size has a Kotlin default of 10, so Kotlin callers that omit it send size=10. startTime is
     * sent as decimal text.
     */
    @Deprecated("unused")
    @POST("/encrypt/community/notice/queryNotice")
    fun fetchCommunityNotificationList(
        @Query("hId") hId: String,
        @Query("startTime") startTime: Long,
        @Query("size") size: Int = 10
    ): Observable<BaseResult<List<UNServiceAPINotification>>>

    @Deprecated("unused")
    @POST("/encrypt/community/notice/queryNoticeLatest")
    fun fetchNewNotification(@Query("hId") hId: String): Observable<BaseResult<List<UNServiceAPINotification>>>

    @Deprecated("unused")
    @POST("/encrypt/community/notice/queryNoticeCount")
    fun fetchAllRedDotNum(@Query("hId") hId: String): Observable<BaseResult<NotificationCount>>

    @Deprecated("unused")
    @GET("/encryptBack/ws/app/icon/list")
    fun fetchDynamicIcons(): Observable<BaseResult<List<UNServiceAPIDynamicIcons>>>

    @Deprecated("unused")
    @POST("/encrypt/openDoorNotice/list")
    fun fetchDoorNotificationList(@Body data: OpenDoorData): Observable<BaseResult<List<UNServiceAPINotification>>>

    /**
     * A PUT with neither a body nor any parameters.
     */
    @Deprecated("unused")
    @PUT("/encryptBack/community/notice/allRead")
    fun allNotificationRead(): Observable<BaseResult<String>>

    @Deprecated("unused")
    @DELETE("/encryptBack/community/notice/delete/{hId}/{noticeId}")
    fun deleteOneNotification(
        @Path("hId") hId: String,
        @Path("noticeId") noticeId: String
    ): Observable<BaseResult<String>>

    /**
     * Takes a prebuilt RequestBody, so the caller chooses the content type and the serialization.
     */
    @Deprecated("unused")
    @POST("/encrypt/openDoorNotice/delete")
    fun deleteOpenDoorNotification(@Body body: RequestBody): Observable<BaseResult<String>>


    @POST("/encrypt/system/house/face/delete")
    fun deleteFacePhoto(@Body body: RequestBody): Observable<BaseResult<String>>


    @POST("/encrypt/openDoorNotice/status")
    @Deprecated("unused")
    fun updateOpenDoorStatus(@Body body: OpenDoorDataStatus): Observable<BaseResult<String>>

    /**
     * 用于查看小区设备在线离线状态
     */

    @Deprecated("unused")
    @POST("/encrypt/system/equipment/isOnline")
    fun queryEquipOnLineStatus(@Body body: OnLineStatusData): Observable<BaseResult<List<String>>>

    /**
     * A POST that carries only path parameters and no body.
     */
    @POST("/encryptBack/community/notice/query/{hId}/{noticeId}")
    fun fetchOneNotification(
        @Path("hId") hId: String,
        @Path("noticeId") noticeId: String
    ): Observable<BaseResult<UNServiceAPINotification>>

    /**
     * 小区搜索相关API
     */
    //根据搜索小区名查询 小区列表
    @POST("/encrypt/v1/es/getCommunityByCoName")
    fun fetchCoInfoByCoName(@Body body: RequestBody): Observable<BaseResult<List<UNServiceCommunityData>>>

    /**
     * The return type continues on the next line. The body is a RequestBody built by the caller.
     */
    @POST("/encrypt/community/queryByLatLon")
    fun fetchCommunityVerifyLocation(@Body body: RequestBody):
            Observable<BaseResult<List<UNServiceCommunityLocationData>>>

    /**
     * A POST with the community id in the path and no request body. The reply is a list of
     * structure entries.
     */
    @POST("/encryptBack/saas/cs/queryCs/{coId}")
    fun fetchCommunityStruct(@Path("coId") coId: String): Observable<BaseResult<List<UNServiceCommunityStructure>>>

    /**
     * rhIsDefaultSip : 房间的SIP号码
     */
    @POST("/encrypt/app/user/room/set")
    @Deprecated("unused")
    fun roomSetting(
        @Query("csId") csId: String, @Query("hId") hId: String,
        @Query("rId") rId: String, @Query("rhIsDefaultSip") rhIsDefaultSip: String,
        @Query("roomType") roomType: String
    ): Observable<BaseResult<String>>

    /**
     * 意见反馈：上传zip类型文件
     */
    @Multipart
    @POST("/encryptBack/ws/apptool/mpfile/upload")
    fun zipFileUpload(
        @Part("filePath") filePath: RequestBody,
        @Part file: MultipartBody.Part
    ): Observable<BaseResult<String>>

    /**
     * Sends an UpdateFeedbackData object as the body. Uploading the zip file itself is declared
     * separately, as the multipart method zipFileUpload.
     */
    @POST("/encrypt/community/pBasFeedback/save")
    @Deprecated("unused")
    fun uploadFeedbackZip(@Body body: UpdateFeedbackData): Observable<BaseResult<String>>

    /**
     * 更新用户头像
     */
    @POST("/encryptBack/system/house/uploadHeadImag")
    fun uploadUserAvatar(@Body body: AvatarNeedData): Observable<BaseResult<String>>
}
