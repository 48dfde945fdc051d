/*
 * Gathers app-wide constants, mutable top-level state and small helpers: a one-second banner click
 * debounce, a date-based temporary door password, a main-process check, and start, reconnect and
 * teardown of the WebRTC signalling socket. The debounce keeps its last click time and banner hash
 * code in top-level vars, so every banner in the process shares them. initWebRtc creates the SDK
 * instance that reconnectWebRtcSocket and destroyWebRtcSocket later fetch with getInstance.
 */
package com.brirolor.meiguanggong.util.extensive

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.base.zhwebrtc.WebRTCManagerSDK
import com.brirolor.meiguanggong.request.ApiService
import com.umeng.commonsdk.framework.UMFrUtils
import com.un.base.config.userConfig
import com.un.libunutil.SharedPreferencesUtil
import com.un.utils_.XLogUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import java.util.Calendar

/**
 * Several constants share a value, for example 1 is used for login, notification, host and
 * property, so each is meaningful only within its own group.
 */
const val ACCOUNT_LOGIN_AGAIN = 1
const val CODE_LOGIN = 4
const val COMMUNITY_NOTIFICATION = 1
const val ColDoorType = "coDoor"
const val CustomerPhone = "0000-00000000"
/**
 * This is the base length for padPassword; any longer target length gets one leading zero per
 * extra digit.
 */
const val Default_Machine_Pwd_Length = 6
const val HTTP_REQUEST_SUCCESS = 200
const val IS_HOST = 1
const val IS_HOUSE = 0
const val IS_PROPERTY = 1
const val IS_RENT = 2
const val LOAD_COUNT = 10
const val LimitMinHeightPixel = 2100
const val MSG_DISCARD = 3
const val MSG_EXPIRED = 2
const val MSG_READ = 1
const val MSG_UNREAD = 0
const val Max_Pwd_Count = 18
const val Multi_Text_Max_Count = 200
const val Multi_Text_Min_Count = 5
const val NOT_HOST = 0
const val ONE_KEY_LOGIN = 2
const val OPEN_DOOR_NOTIFICATION = 0
const val OpenNoFeelingClose = 0
const val OpenNoFeelingOpen = 1
const val PWD_LOGIN = 3
const val QQ_APP_ID = "YOUR_QQ_APP_ID"
const val QQ_LOGIN = 1
const val REQUEST_CODE_CHOOSE = 27
const val REQUEST_CODE_NORMAL = 7
const val Rating_Max_Count = 5
const val SYSTEM_NOTIFICATION = 2
const val TOKEN_INVALID_NEED_LOGIN = 0
const val TOKEN_INVALID_OLD = 401
const val ThreeGeneration = "msm8953forarm64"
const val TwoGeneration = "TC-U9D-LK-A33"
const val TwoPointFiveGeneration = "TC-U9D-HPT"
const val UnderDoorType = "underDoor"
const val UnderGroundGeneration = "MGG-S"
const val UnitDoorType = "csDoor"
const val Visitor_Show = 1
const val WX_LOGIN = 0
const val justTestAgeAboveSixty = false

var isLogout: Boolean = false

var savedImgMessage: String? = null

var ratingAppCount: Int = 0

/**
 * This is the time in ms of the last accepted banner click. Starting at 0 means the first click
 * always passes.
 */
var clickTime: Long = 0L

var clickHashCode: Int = -1

fun <T> Banner<T, BannerAdapter<T, RecyclerView.ViewHolder>>.onBannerClick(
    onBannerClick: (data: T?, position: Int) -> Unit
) {
    // The listener installed here replaces any earlier one and sends every click through the
    // debounce, passing this banner so clicks on different banners can be told apart.
    setOnBannerListener { data, position ->
        debounceBannerClick(
            banner = this, onBannerClick = onBannerClick, param = data, position = position
        )
    }
}

/**
 *  我们对 vp2 点击事件 进行了 防抖操作
* */
private fun <T> debounceBannerClick(
    banner: Banner<T, BannerAdapter<T, RecyclerView.ViewHolder>>,
    onBannerClick: (data: T?, position: Int) -> Unit,
    param: T?,
    position: Int
) {
    XLogUtils.d(
        msg = "clickTime=$clickTime;clickHashCode=$clickHashCode", tag = "TestOnClick"
    )

    // A click is dropped only if it comes within 1000 ms of the last accepted click and on the
    // same banner. For example, with the last accepted click at t=5000, a click at t=5800 on that
    // banner is dropped, while one on another banner passes.
    if (System.currentTimeMillis() - clickTime < 1000 && banner.hashCode() == clickHashCode) {
        return
    }
    // Only accepted clicks reset the reference, so a burst of taps is measured from the first
    // accepted tap, not the latest one.
    clickHashCode = banner.hashCode()
    clickTime = System.currentTimeMillis()
    onBannerClick(param, position)
}

/**
 *  用 6位的密码的长度 为标准
 *  对结果进行 补0 操作
 * */
fun padPassword(password: String, whichLength: Int): String = buildString {
    // Zeros are counted from 6, not from the password's own length. For example, "12345" with
    // whichLength 8 gets two zeros and becomes "0012345"; a whichLength of 6 or less returns the
    // password unchanged.
    if (whichLength > Default_Machine_Pwd_Length) {
        repeat(whichLength - Default_Machine_Pwd_Length) {
            append("0")
        }
    }
    append(password)
}.also {
    XLogUtils.d(msg = "FailPwdDialog Pwd length=${it.length}")
}

/**
 *  生成机器临时开锁密码
 * */
fun generateTempPassword(eqNum: String?, whichLength: Int): String {
    // A null eqNum, or one shorter than three characters, gives an empty password.
    if (eqNum == null || eqNum.length < 3) return ""
    // Inside this block, this refers to the last two characters of eqNum.
    with(eqNum.substring(eqNum.length - 2, eqNum.length)) {
        val calendar = Calendar.getInstance()
        //注意月份是从0开始的 固需要+1操作
        val month = calendar.get(Calendar.MONTH) + 1
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday).
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dayPart = if (day > 9) day.toString() else "0$day"
        // The month is not padded but the day is. For example, April 9 with "37" gives "40937";
        // toInt throws if those two characters aren't digits.
        val monthDayEqCode = "$month$dayPart$this"
        val actualValue = week * monthDayEqCode.toInt()
        XLogUtils.i(
            "随机密码: month=$month;week=$week;day=$day;subEqNum=$this",
            tag = "ExtensiveUtil"
        )
        // With two digit characters the product lies between 10100 and 862393. A five-digit
        // product gets the week digit in front, for example January 5, "07", Monday:
        // 10507*2=21014, giving "221014". So the result before padding is always six digits.
        return if (actualValue < 100000) {
            padPassword("$week$actualValue", whichLength = whichLength)
        } else
            padPassword("$actualValue", whichLength = whichLength)
    }
}

fun Context.initWebRtc() {
    val context = applicationContext
    // Setup runs only when the current process name equals the package name, so secondary
    // processes don't open their own socket.
    if (context.packageName == UMFrUtils.getCurrentProcessName(UnApplication.context)) {
        XLogUtils.i("initWebRtc: 开始初始化webrtc", tag = "ExtensiveUtil")
        SharedPreferencesUtil.init(applicationContext, "unutils")
        WebRTCManagerSDK.newInstance(applicationContext)
        val webRtcSdkInstance = WebRTCManagerSDK.getInstance()
        // the webrtc.url setting points the signalling socket at one server (as api.url does the services)
        webRtcSdkInstance.setBaseHost((System.getProperty("webrtc.url") ?: ApiService.API_SERVER_URL) + "/")
        webRtcSdkInstance.setCameraParams(true)
        webRtcSdkInstance.init(false)
        val userId = userConfig.userId
        // Without a stored user id the SDK is initialized, but no login params are set and no
        // socket is opened.
        if (userId.isNullOrEmpty()) {
            XLogUtils.i("initWebRtc: 没有登录过", tag = "ExtensiveUtil")
            return
        }
        // The user id serves as both the login parameter and the machine code.
        webRtcSdkInstance.setLoginParams(userId)
        webRtcSdkInstance.setMachineCode(userId)
        webRtcSdkInstance.startWebsocketConnect()
    }
}

/**
 * 是否在主进程中的方法
 */
val Application.isInMainProcess: Boolean get() {
    val app = this
    val am = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val processInfos = am.runningAppProcesses
    val mainProcessName = app.applicationInfo.processName
    val myPid = android.os.Process.myPid()
    // The match needs both this pid and the declared process name, so a secondary process of the
    // same app gives false.
    processInfos.forEach { info ->
        if (info.pid == myPid && mainProcessName == info.processName) {
            Log.i("Application", "unApplication isInMainProcess $myPid:$mainProcessName")
            return true
        }
    }
    return false
}

fun reconnectWebRtcSocket() {
    val userId = userConfig.userId
    // Login params are refreshed from the current user id first, so a change of user since
    // initWebRtc is picked up.
    if (!userId.isNullOrEmpty()) {
        WebRTCManagerSDK.getInstance().setLoginParams(userId)
        WebRTCManagerSDK.getInstance().setMachineCode(userId)
    }
    // A connect is started whenever the socket is down, whether or not a user id was found above;
    // an already connected socket is left alone.
    if (WebRTCManagerSDK.getInstance() != null && !WebRTCManagerSDK.getInstance()
            .isConnected
    ) {
        WebRTCManagerSDK.getInstance().startWebsocketConnect()
    }
}

fun destroyWebRtcSocket() {
    // The disconnect happens only when an instance exists and reports itself connected, so
    // repeated calls, or a call before any connect, do nothing.
    if (WebRTCManagerSDK.getInstance() != null && WebRTCManagerSDK.getInstance().isConnected)
        WebRTCManagerSDK.getInstance().disconnectWebsocket()
}
