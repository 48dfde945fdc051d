/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering login, door opening,
 * notices, guests, family faces, property payment and upgrade checks. Retrofit builds each request
 * from a method's annotations. The verb and path come first, @Path values fill the braces, @Query
 * pairs are appended to the URL, and @Body objects pass through the converter set on the Retrofit
 * instance. Every reply is parsed into BaseResult around a typed payload. Most methods return a
 * Call that the caller must execute or enqueue, while the two personalized-service methods return
 * an RxJava Observable that sends nothing until subscribed.
 */
package com.brirolor.meiguanggong.base.http

import com.brirolor.meiguanggong.bean.AddFamilyNeedData
import com.brirolor.meiguanggong.bean.AvatarNeedData
import com.brirolor.meiguanggong.bean.BindSmartDeviceData
import com.brirolor.meiguanggong.bean.CheckUpgradeBean
import com.brirolor.meiguanggong.bean.CommunityNoticeData
import com.brirolor.meiguanggong.bean.FixUploadBean
import com.brirolor.meiguanggong.bean.Guest
import com.brirolor.meiguanggong.bean.HomeBannerData
import com.brirolor.meiguanggong.bean.HomeIconData
import com.brirolor.meiguanggong.bean.NavigationListData
import com.brirolor.meiguanggong.bean.NickNameData
import com.brirolor.meiguanggong.bean.NotificationCount
import com.brirolor.meiguanggong.bean.OpenDoorData
import com.brirolor.meiguanggong.bean.OpenDoorDataStatus
import com.brirolor.meiguanggong.bean.RedConfigBean
import com.brirolor.meiguanggong.bean.RepairRecordData
import com.brirolor.meiguanggong.bean.ResetPasswordData
import com.brirolor.meiguanggong.bean.SavePropertyPayData
import com.brirolor.meiguanggong.bean.SetPsdData
import com.brirolor.meiguanggong.bean.ToPayConfirmData
import com.brirolor.meiguanggong.bean.UNAPIServiceNewYearActivity
import com.brirolor.meiguanggong.bean.UNServiceAPICheckScan
import com.brirolor.meiguanggong.bean.UNServiceAPIConfirmPay
import com.brirolor.meiguanggong.bean.UNServiceAPIFamily
import com.brirolor.meiguanggong.bean.UNServiceAPIFixItem
import com.brirolor.meiguanggong.bean.UNServiceAPIHomeHeadData
import com.brirolor.meiguanggong.bean.UNServiceAPINotification
import com.brirolor.meiguanggong.bean.UNServiceAPIPayOrderInfo
import com.brirolor.meiguanggong.bean.UNServiceAPIPropertyPaySign
import com.brirolor.meiguanggong.bean.UNServiceAPIRoomFamily
import com.brirolor.meiguanggong.bean.UNServiceAPISavePay
import com.brirolor.meiguanggong.bean.UNServiceAPIUser
import com.brirolor.meiguanggong.bean.UNServiceApiCheckPrivacyShow
import com.brirolor.meiguanggong.bean.UNServiceFaceFamily
import com.brirolor.meiguanggong.bean.UNServiceRoomExpiringTip
import com.brirolor.meiguanggong.bean.UnBindSmartDeviceData
import com.brirolor.meiguanggong.bean.UploadHouseholdFaceData
import com.brirolor.meiguanggong.pages.main2.spread.ExtensionData
import com.brirolor.meiguanggong.pages.self.edit.AutographBean
import com.un.base.bean.FloatingWindowData
import com.un.base.loginManager.UNServiceAPIOneKeyLogin
import com.un.base.network.http.BaseResult

import io.reactivex.Observable

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it from the host of the base URL and
 * ignores any path the base URL carries. The /operation, /guardApp and /active prefixes therefore
 * sit at the host root beside the others.
 */
interface ApiService {
    /**
     * A Call returned here runs only once; retrying needs clone() or a fresh call to this method.
     */
    @GET("/encryptBack/system/position/list")
    fun fetchFixItemsList(): Call<BaseResult<List<UNServiceAPIFixItem>>>

    @POST("/encrypt/repair/report")
    fun equipFixUpload(@Body fixUploadBean: FixUploadBean): Call<BaseResult<Int>>

    @PUT("/encryptBack/community/notice/allRead")
    fun allNotificationRead(): Call<BaseResult<String>>

    @DELETE("/encryptBack/community/notice/delete/{hId}/{noticeId}")
    fun deleteColOrSysNotification(@Path("hId") hId: String, @Path("noticeId") noticeId: String): Call<BaseResult<String>>

    /**
     * A raw RequestBody bypasses the converter, so the caller supplies the bytes and content type
     * itself; the other RequestBody methods below work the same way.
     */
    @POST("/encrypt/openDoorNotice/delete")
    fun deleteOpenDoorNotification(@Body requestBody: RequestBody): Call<BaseResult<String>>

    /**
     * Despite POST, everything travels in the query string and Retrofit sends an empty body. A
     * Kotlin caller that omits size gets size=10, for example hId=h1&startTime=0&size=10.
     */
    @POST("/encrypt/community/notice/queryNotice")
    fun fetchCommunityNotificationList(
        @Query("hId")
        hId: String,
        @Query("startTime")
        startTime: Long,
        @Query("size")
        size: Int = 10,
    ): Call<BaseResult<List<UNServiceAPINotification>>>

    /**
     * The OpenDoorData object is serialized by the converter into the JSON body, unlike the raw
     * RequestBody calls.
     */
    @POST("/encrypt/openDoorNotice/list")
    fun fetchDoorNotificationList(@Body openDoorData: OpenDoorData): Call<BaseResult<List<UNServiceAPINotification>>>

    @POST("/encrypt/openDoorNotice/status")
    fun updateOpenDoorStatus(@Body openDoorDataStatus: OpenDoorDataStatus): Call<BaseResult<String>>

    @POST("/encrypt/v3/oneKeyOpenDoor")
    fun oneKeyOpenDoor(@Body requestBody: RequestBody): Call<BaseResult<String>>

    /**
     * The payload is typed Any, so callers must check its runtime type before reading fields.
     */
    @POST("/encrypt/v3/iotOpenDoor")
    fun iotOpenDoor(@Body requestBody: RequestBody): Call<BaseResult<Any>>

    /**
     * Returns the same UNServiceAPIOneKeyLogin result type as the one-key, SMS, QQ and WeChat
     * login calls.
     */
    @POST("/encrypt/ws/pwds/login")
    fun pwdLogin(@Body requestBody: RequestBody): Call<BaseResult<UNServiceAPIOneKeyLogin>>

    @POST("/encrypt/ws/aurora/oneKey/login")
    fun jiguangOneKeyLoginIn(@Body requestBody: RequestBody): Call<BaseResult<UNServiceAPIOneKeyLogin>>

    @POST("/encrypt/ws/sms/send/verifyCode")
    fun sendSmsVerify(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @POST("/guardApp/encrypt/sms/sendCommonCode")
    fun toSendSmsCode(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @POST("/ws/sms/login")
    fun smsLogin(@Body requestBody: RequestBody): Call<BaseResult<UNServiceAPIOneKeyLogin>>

    @POST("/encrypt/user/forgetPassword")
    fun newForgetPwd(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @GET("/encryptBack/ws/navigation/list")
    fun fetchDynamicIcons(): Call<BaseResult<NavigationListData>>

    /**
     * POST with hId only as a query parameter and an empty body.
     */
    @POST("/encrypt/community/notice/queryNoticeCount")
    fun fetchAllRedDotNum(@Query("hId") hId: String): Call<BaseResult<NotificationCount>>

    @POST("/encrypt/head/v2")
    fun extensionWeather(@Body requestBody: RequestBody): Call<BaseResult<List<ExtensionData>>>

    @POST("/encrypt/ws/appReport/health")
    fun healthCodeReport(@Body body: RequestBody): Call<BaseResult<String>>

    @GET("/encryptBack/head/{hId}")
    fun fetchHeadImg(@Path("hId") hId: String): Call<BaseResult<List<UNServiceAPIHomeHeadData>>>

    @POST("/encryptBack/system/house/uploadHeadImag")
    fun uploadUserAvatar(@Body avatarNeedData: AvatarNeedData): Call<BaseResult<String>>

    @POST("/encrypt/system/house/v1/updateHeadImage")
    fun updatePhoto(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @GET("/operation/encrypt/wypay/getQuickLabel")
    fun fetchPropertyPaySign(): Call<BaseResult<UNServiceAPIPropertyPaySign>>

    @POST("/operation/encrypt/wypay/payBalance")
    fun toPayProperty(@Body toPayConfirmData: ToPayConfirmData): Call<BaseResult<UNServiceAPIConfirmPay>>

    @POST("/operation/encrypt/wypay/savePayOrder")
    fun savePropertyPay(@Body savePropertyPayData: SavePropertyPayData): Call<BaseResult<UNServiceAPISavePay>>

    @GET("/operation/encryptBack/wypay/getOrderDetail")
    fun payOrder(@Query("orderId") orderId: String): Call<BaseResult<UNServiceAPIPayOrderInfo>>

    @GET("/encrypt/system/house/updateEqDisplayName")
    fun updateEqDisplayName(@Query("eqDisplayName") name: String): Call<BaseResult<String>>

    @GET("/encryptBack/system/house/queryEqDisplayName")
    fun queryEqDisplayName(): Call<BaseResult<String>>

    @POST("/encrypt/familyMember/sort")
    fun sortEquipmentFamily(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @POST("/encrypt/doorTypeSort/update")
    fun sortEquipmentType(@Body requestBody: RequestBody): Call<BaseResult<String>>

    /**
     * A null token makes Retrofit leave the Authorization header off. A non-null value is sent
     * verbatim, so any prefix it needs must already be in the string.
     */
    @POST("/encrypt/user/logout")
    fun newLogout(
        @Body requestBody: RequestBody,
        @Header("Authorization") token: String?,
    ): Call<BaseResult<String>>

    /**
     * Void means callers read only the BaseResult envelope, with no payload. Create uses POST and
     * update uses PUT on the same path, while fetch and delete use the id-suffixed path.
     */
    @POST("/encrypt/system/authorization")
    fun addGuest(@Body row: Guest.RowsBean): Call<BaseResult<Void>>

    /**
     * This overload, called with an id, returns one authorization row. The no-argument guest()
     * below returns the full list wrapped in Guest.
     */
    @GET("/encryptBack/system/authorization/{id}")
    fun guest(@Path("id") id: String): Call<BaseResult<Guest.RowsBean>>

    @DELETE("/encryptBack/system/authorization/{id}")
    fun delGuest(@Path("id") id: String): Call<BaseResult<Void>>

    @PUT("/encrypt/system/authorization")
    fun modifyGuest(@Body row: Guest.RowsBean): Call<BaseResult<Void>>

    @GET("/encryptBack/system/authorization/list")
    fun guest(): Call<BaseResult<Guest>>

    @GET("/encrypt/system/house/family/detail/v2/{hId}")
    fun fetchFamiliesFaceData(@Path("hId") hId: String): Call<BaseResult<UNServiceFaceFamily>>

    @DELETE("/encryptBack/house/signature/history/{id}")
    fun deleteSignature(@Path("id") id: String): Call<BaseResult<String>>

    /**
     * A null queryStartTime drops that parameter from the URL, so only count is sent.
     */
    @GET("/encrypt/house/signature/history/list")
    fun signatureList(@Query("queryStartTime") queryStartTime: Long?, @Query("count") count: Int): Call<BaseResult<List<AutographBean>>>

    @POST("/encrypt/system/house/v2/updateSignature")
    fun changeUserSign(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @POST("/encrypt/system/house/face/delete")
    fun deleteFacePhoto(@Body requestBody: RequestBody): Call<BaseResult<String>>

    /**
     * Shares its path with getBg below; POST writes the background and GET reads it.
     */
    @POST("/encrypt/system/house/v1/backgroud")
    fun updateBg(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @GET("/encrypt/system/house/v1/backgroud")
    fun getBg(): Call<BaseResult<String>>

    @POST("/encrypt/system/house/updateMobile/verifyOldMobile")
    fun verifyOldMobile(@Body requestBody: RequestBody): Call<BaseResult<String>>

    /**
     * Unlike the neighbouring mobile-change calls, this one expects an Int payload rather than a
     * String.
     */
    @POST("/encrypt/system/house/updateMobile/verifyNewMobile")
    fun verifyNewMobile(@Body requestBody: RequestBody): Call<BaseResult<Int>>

    @POST("/encrypt/system/house/updateMobile/sendVerify")
    fun sendVerify(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @POST("/encrypt/system/house/unbindRoom")
    fun unbindRoom(@Body requestBody: RequestBody): Call<BaseResult<String>>

    @GET("/encryptBack/ws/system/master/icon")
    fun fetchHomeIconData(): Call<BaseResult<HomeIconData>>

    /**
     * All five values travel as query strings on a bodiless POST, so numeric flags must be
     * formatted by the caller.
     */
    @POST("/encrypt/app/user/room/set")
    fun roomSetting(@Query("csId") csId: String, @Query("hId") hId: String, @Query("rId") rId: String, @Query("rhIsDefaultSip") rhIsDefaultSip: String, @Query("roomType") roomType: String): Call<BaseResult<String>>

    /**
     * Null arguments are dropped from the query. A Kotlin caller that gives only the first five
     * gets the full-day window startHour=0, startMinute=0, endHour=23, endMinute=59.
     */
    @POST("/encrypt/app/device/set/v2")
    fun videoPhoneSwitch(
        @Query("csId") csId: String?, @Query("hId") hId: String?,
        @Query("rId") rId: String?, @Query("rhIsvideocall") rhIsvideocall: Int?,
        @Query("rhPhonetalkable") rhPhonetalkable: Int?, @Query("startHour") startHour: Int = 0,
        @Query("startMinute") startMinute: Int = 0, @Query("endHour") endHour: Int = 23,
        @Query("endMinute") endMinute: Int = 59
    ): Call<BaseResult<String>>

    /**
     * The three ids fill unitID, roomID and familyID as consecutive path segments, in that order.
     */
    @DELETE("/encryptBack/app/{unitID}/{roomID}/{familyID}")
    fun deleteRoomHouse(@Path("unitID") unitID: String, @Path("roomID") roomID: String, @Path("familyID") familyID: String): Call<BaseResult<String>>

    @POST("/encrypt/app/family")
    @JvmSuppressWildcards
    fun addRoomHouse(@Body map: Map<String, Any>): Call<BaseResult<String>>

    @DELETE("/encrypt/system/house/{hId}/family/{id}")
    fun deleteFamilyFace(@Path("hId") hId: String, @Path("id") id: String): Call<BaseResult<String>>

    @POST("/encrypt/system/house/exclusivePwd/update")
    fun updateRoomPsd(@Body data: SetPsdData): Call<BaseResult<String>>

    /**
     * Shares its path with openNoFeelingOpen; only the verb differs, DELETE here and POST there.
     */
    @DELETE("/encryptBack/system/house/v1/nonInductive/{hId}")
    fun closeNoFeelingOpen(@Path("hId") hId: String): Call<BaseResult<String>>

    @POST("/encryptBack/system/house/v1/nonInductive/{hId}")
    fun openNoFeelingOpen(@Path("hId") hId: String): Call<BaseResult<String>>

    /**
     * The Int is written with toString into the last segment, for example open=1 gives
     * /encrypt/system/house/h1/family/f1/nonInductive/1.
     */
    @POST("/encrypt/system/house/{hId}/family/{id}/nonInductive/{open}")
    fun familyNoFeelingSwitch(@Path("hId") hId: String, @Path("id") id: String, @Path("open") open: Int): Call<BaseResult<String>>

    @POST("/encrypt/system/house/family")
    fun addFamilyFace(@Body addFamilyNeedData: AddFamilyNeedData): Call<BaseResult<String>>

    @POST("/encrypt/system/house/smartDeviceBind")
    fun bindSmartDevice(@Body bindSmartDeviceData: BindSmartDeviceData): Call<BaseResult<String>>

    @POST("/encrypt/system/house/smartDeviceUnBind")
    fun unBindSmartDevice(@Body unBindSmartDeviceData: UnBindSmartDeviceData): Call<BaseResult<Void>>

    @GET("/encryptBack/repair/house/{hId}")
    fun repairHouseList(@Path("hId") hId: String): Call<BaseResult<List<RepairRecordData>>>

    @GET("/encryptBack/app/privacy/version/confirm")
    fun confirmPrivacy(): Call<BaseResult<Any>>

    @POST("/operation/signin")
    fun signIn(): Call<BaseResult<String>>

    /**
     * The argument fills {id} whatever its Kotlin parameter name.
     */
    @GET("/encryptBack/repair/{id}")
    fun repairDetail(@Path("id") hId: String): Call<BaseResult<RepairRecordData>>

    @POST("/encrypt/ws/qq/login")
    fun qqLogin(@Body requestBody: RequestBody): Call<BaseResult<UNServiceAPIOneKeyLogin>>

    @POST("/encrypt/ws/wechat/login")
    fun wxLogin(@Body requestBody: RequestBody): Call<BaseResult<UNServiceAPIOneKeyLogin>>

    @POST("/encryptBack/ws/apptool/file/upload")
    fun uploadHouseholdFace(@Body uploadHouseholdFaceData: UploadHouseholdFaceData): Call<BaseResult<String>>

    @PUT("/encrypt/user/resetPwd")
    fun resetPassword(@Body resetPasswordData: ResetPasswordData): Call<BaseResult<Void>>

    @GET("/encryptBack/app/privacy/version")
    fun fetchPrivacyInfo(): Call<BaseResult<UNServiceApiCheckPrivacyShow>>

    @POST("/encryptBack/app/notShowUpdatePwd")
    fun notShowUpdatePwd(): Call<BaseResult<String>>

    /**
     * Kotlin callers that pass nothing send appName=MGG&entrance=APP. Java callers cannot use
     * these defaults and must pass both.
     */
    @DELETE("/encrypt/house")
    fun cancelAccount(@Query("appName") appName: String = "MGG", @Query("entrance") entrance: String = "APP"): Call<BaseResult<Void>>

    @Multipart
    @POST("/encryptBack/ws/apptool/mpfile/upload")
    fun zipFileUpload(
        @Part("filePath") filePath: RequestBody,
        @Part file: MultipartBody.Part
    ): Call<BaseResult<String>>

    @GET("/encryptBack/ws/suspended/window/list")
    fun fetchFloatingWindowList(): Call<BaseResult<List<FloatingWindowData>>>

    @GET("/encryptBack/banner/{hId}")
    fun homeBannerList(@Path("hId") hId: String): Call<BaseResult<List<HomeBannerData>>>

    @GET("/encryptBack/community/notice/{hId}")
    fun fetchCommunityNotice(@Path("hId") hId: String): Call<BaseResult<List<CommunityNoticeData>>>

    /**
     * Needs an RxJava call adapter factory on the Retrofit instance, or creating this method
     * fails. Each subscription sends a new request.
     */
    @GET("/get_personalized_service/{hid}")
    fun get_personalized_service(@Path("hid") hid: String): Observable<BaseResult<Boolean>>

    /**
     * status is written into the path as given, so the caller decides its text form.
     */
    @GET("/save_personalized_service/{hid}/{status}")
    fun save_personalized_service(@Path("hid") hid: String, @Path("status") status: String): Observable<BaseResult<Boolean>>

    @GET("/active/encryptBack/active/switch/entrance/now")
    fun newYearActivityInfo(): Call<BaseResult<UNAPIServiceNewYearActivity>>

    @GET("/encrypt/system/roomehouse/reminder")
    fun fetchRoomExpiredTip(@Query("roomId") roomId: String): Call<BaseResult<UNServiceRoomExpiringTip>>

    @GET("/encryptBack/familyMembersAndSmartDevices")
    fun queryFamilyMembers(@Query("roomId") roomId: String): Call<BaseResult<UNServiceAPIRoomFamily>>

    /**
     * The mobile number becomes a path segment rather than a query parameter.
     */
    @GET("/encryptBack/app/house/{mobile}")
    fun queryRoomHouse(@Path("mobile") mobile: String): Call<BaseResult<UNServiceAPIFamily>>

    @POST("/encrypt/system/house/v2/updateNickName")
    fun saveUserNickName(@Body nickNameData: NickNameData): Call<BaseResult<String>>

    @GET("/encryptBack/v6/houseDetail")
    fun fetchAllDataNew(): Call<BaseResult<UNServiceAPIUser>>

    @POST("/guardApp/encrypt/qrCode/checkVerify")
    fun checkSecurityForScan(@Body body: RequestBody): Call<BaseResult<UNServiceAPICheckScan>>

    @POST("/guardApp/encrypt/qrCode/login")
    fun scanForLogin(@Body body: RequestBody): Call<BaseResult<UNServiceAPICheckScan>>

    @POST("/guardApp/encrypt/qrCode/refuse")
    fun scanCancelLogin(@Body body: RequestBody): Call<BaseResult<UNServiceAPICheckScan>>

    /**
     * Both values are path segments; for example, type "a" and version "1.2.0" give
     * /encryptBack/ws/app/version/v2/a/1.2.0.
     */
    @GET("/encryptBack/ws/app/version/v2/{type}/{version}")
    fun checkUpgrade(@Path("type") type: String, @Path("version") version: String): Call<BaseResult<CheckUpgradeBean>>

    @GET("/operation/encryptBack/redpackRain/config")
    fun redPackConfig(): Call<BaseResult<RedConfigBean>>


}
