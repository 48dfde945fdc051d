/*
 * Sets up push messaging according to the device manufacturer. init stores the context, logs the
 * device, then runs both setup steps. Each step lowercases Build.MANUFACTURER and decides on its
 * own, so at most one SDK starts, and two of the listed manufacturers get neither.
 */
package com.brirolor.meiguanggong

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import com.huawei.hms.push.HmsMessaging
import com.igexin.sdk.PushManager
import com.un.utils_.XLogUtils
import java.util.Locale

/**
 * 按手机厂商初始化推送：华为、荣耀使用 HMS，除华为、荣耀、小米、vivo 外使用个推
 */
@SuppressLint("StaticFieldLeak")
object PushRegisterUtil {

    private const val TAG = "PushRegisterUtil"
    private var appContext: Context? = null

    fun init(context: Context) {
        // Only the application context is kept, so the static field never holds an activity. Both
        // setup steps read it, so they must run after this line.
        appContext = context.applicationContext
        XLogUtils.i("初始化推送管理工具 manufacturer = " + Build.MANUFACTURER +
                ";brand = " + Build.BRAND +
                ";model = " + Build.MODEL +
                ";version = " + Build.VERSION.SDK_INT,TAG);
        initGeTui();
        initHuawei();
    }

    /**
     * 初始化个推 SDK（华为、荣耀、小米、vivo 机型除外）
     */
    private fun initGeTui() {
        //根据厂商端配置需要注意
        val manufacturer = Build.MANUFACTURER;
        XLogUtils.i("initGeTui: 手机型号: ${manufacturer.lowercase(Locale.ROOT)}",TAG)
        // Locale.ROOT keeps the match independent of the device language's case rules. The empty
        // branches are what exclude these manufacturers from PushManager.
        if (manufacturer.lowercase(Locale.ROOT) == "huawei") {
        } else if (manufacturer.lowercase(Locale.ROOT) == "honor") {
        } else if (manufacturer.lowercase(Locale.ROOT) == "xiaomi") {

        } else if (manufacturer.lowercase(Locale.ROOT) == "vivo") {
        } else {
            PushManager.getInstance().initialize(appContext)
        }
    }

    private fun initHuawei() {
        val manufacturer = Build.MANUFACTURER;
        if (manufacturer.lowercase(Locale.ROOT) == "huawei") {
        } else if (manufacturer.lowercase(Locale.ROOT) == "honor") {
        } else {
            return
        }
        // 华为推送
        XLogUtils.i("initHuaWei: 初始化hms sdk", TAG)
        // Turns on HMS messaging auto-initialization. This line is reached only for the two
        // manufacturers matched above.
        HmsMessaging.getInstance(appContext).setAutoInitEnabled(true)
    }
}
