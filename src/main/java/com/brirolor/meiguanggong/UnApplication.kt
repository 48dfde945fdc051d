package com.brirolor.meiguanggong

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex

import com.amap.api.services.core.ServiceSettings
import com.joanzapata.iconify.Iconify
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.HouseDetail.getEquipmentItem
import com.brirolor.meiguanggong.base.HouseDetail.getRoomItem
import com.brirolor.meiguanggong.base.MvvmInit
import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.brirolor.meiguanggong.base.zhwebrtc.WebRTCManagerSDK
import com.brirolor.meiguanggong.communicationTask.Message
import com.brirolor.meiguanggong.database.entity.UNAccessEquipment
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.pages.main2.WSConnectUtil
import com.brirolor.meiguanggong.pages.updateApp.NativeAppVersionUtil
import com.brirolor.meiguanggong.pages.videoCall.UNRTCCallActivity
import com.brirolor.meiguanggong.projectone.UnProjectOneReceiver
import com.brirolor.meiguanggong.push.ProjectOnePermissionManager
import com.brirolor.meiguanggong.push.WsServiceUtil
import com.brirolor.meiguanggong.util.recordAppUsageInfo
import com.brirolor.meiguanggong.util.recordAppUsageInfo4UM
import com.brirolor.meiguanggong.util.extensive.initWebRtc
import com.brirolor.meiguanggong.util.extensive.isInMainProcess
import com.brirolor.meiguanggong.util.notify.NotificationUtil
import com.un.app.log.UploadLog
import com.un.base.BaseModelsInit
import com.un.base.config.appConfig
import com.un.base.config.loginConfig
import com.un.base.config.SharedPreferencesUtil
import com.un.base.config.tempAppConfig
import com.un.base.config.userConfig
import com.un.base.icon.FontEcModule
import com.un.base.network.http.BaseRequest
import com.un.base.umeng.UmengUitl
import com.un.base.utils.resString
import com.un.utils_.AndroidDeviceInfoUtil
import com.un.utils_.ContextUtils
import com.un.utils_.toast
import com.un.utils_.XLogUtils
import com.melledex.communication.websocket.CommunicationBootStrap
import com.melledex.communication.websocket.WsNetStatusReceiver

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UnApplication : Application() {
    val ICONS = arrayOf(FontEcModule())

    /**
     * MultiDex must be installed before any class from a secondary dex loads, so it comes before
     * every other call here. The context is set early so later init in every process can use it.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        context = this
        XLogUtils.initXlogs(this)
        if (this.isInMainProcess) {
            BaseModelsInit.init(context, "https://app.example/", LoginManager)
            initSharedPreferences()
        }
    }

    override fun onCreate() {
        super.onCreate()
        XLogUtils.i("onCreate: 应用开始启动 进程名称 = ${applicationInfo.processName}", TAG)
        initIcons()

        // This runs before the main-process check, so on OPPO devices every process of the app
        // starts the foreground service.
        if (AndroidDeviceInfoUtil.isOPPO()) {
            WsServiceUtil.startForgroundService(this)
        }
        if (this.isInMainProcess) {
            Log.d("bunny", "onCreate: UnApplication")
            initApp()
        }
    }

    fun initApp() {
        XLogUtils.i("init: 应用启动,打印app使用信息: ${recordAppUsageInfo()}", TAG)
        BaseRequest.setDefUrl("https://app.example")
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(ApplicationObserver())
        // Notification channels exist only from API 26, so both conditions must hold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AndroidDeviceInfoUtil.isMIUI())//isXiaomi
            NotificationUtil.getInstance().createNotificationChannel(
                this@UnApplication,
                "mgg_notice",
                resString(R.string.mgg_call),
                NotificationManager.IMPORTANCE_HIGH,
                true
            )
        LoginManager.init()
        MvvmInit.init(this@UnApplication)
        // The observer is never removed and runs on every emission. Of the calls below, only the
        // WebRTC init is guarded against repeats, through its null check.
        appConfig.shownPrivacyLiveData().observeForever {
            if (it) {
                XLogUtils.i("init: 同意隐私协议", TAG)
                if (WebRTCManagerSDK.getInstance() == null) context.initWebRtc()
                UmengUitl.umengInit(this@UnApplication, false) {
                    recordAppUsageInfo4UM()
                }
                PushRegisterUtil.init(context)
                ProjectOnePermissionManager
                    .getInstance()
                    .logPermissionStart(this@UnApplication)
                ServiceSettings.updatePrivacyAgree(ContextUtils.getContext(), true)
                ServiceSettings.updatePrivacyShow(ContextUtils.getContext(), true, true)
            } else {
                XLogUtils.i("init: 不同意隐私协议", TAG)
            }
        }

        initActivityStack()
        // The guid is created once and saved. It stands in for userId when crash logs are
        // uploaded.
        if (appConfig.guid.isEmpty()) appConfig.guid = UUID.randomUUID().toString()
        if (loginConfig.login) {
            tempAppConfig.wsUrl?.let {
                // This assumes a logged-in user always has a userId. If it is null, this throws
                // during startup.
                WSConnectUtil.getWsConnectInstance().startWSConnect(it, userConfig.userId!!)
            }
            WsServiceUtil.startForgroundService(this@UnApplication)
        }
        // This is counted only in the main process, once per process start.
        appConfig.appLaunchCount += 1
        registerScreenReceiver()
        registerNetStatusReceiver()
        uploadCrashLog()
    }

    fun uploadCrashLog() {
        // For example, version code 120 with no userId gives "120-" followed by the guid.
        UploadLog.uploadCrashFile("${NativeAppVersionUtil.getAppVersionCode()}-${userConfig.userId ?: appConfig.guid}")//传个userId
    }


    fun initActivityStack() {
        this.registerActivityLifecycleCallbacks(ActivityStackCallbacks())

    }

    fun initIcons() {
        ICONS?.forEach { iconModule ->
            Iconify.with(iconModule)
        }
    }

    fun initSharedPreferences() {
        SharedPreferencesUtil.init(
            this,
            this.packageName
        );
    }

    fun registerNetStatusReceiver() {
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        val networkChangeReceiver = WsNetStatusReceiver()
        registerReceiver(networkChangeReceiver, filter)
    }

    //注册Receiver
    fun registerScreenReceiver() {
        var receiver = UnProjectOneReceiver()
        var filter = IntentFilter()
        //添加接收手机息屏的Action
        filter.addAction(Intent.ACTION_SCREEN_OFF)
        //添加接收手机开屏的Action
        filter.addAction(Intent.ACTION_SCREEN_ON)
        //添加接收解锁通知的Action
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // Screen on and off broadcasts only reach receivers registered at runtime. It is never
        // unregistered, so it lives as long as the process.
        applicationContext.registerReceiver(receiver, filter)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        XLogUtils.i("onTrimMemory ${applicationInfo.processName} 内存警告: level = $level", TAG)
    }

    companion object {

        const val TAG = "UnApplication"
        private var startTimeMillis: Long = 0
        /**
         * This is set in attachBaseContext. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
            private set

        /**
         * 启动视频通话页面
         */
        fun jumpToNewVideoActivity(message: Message) {
            XLogUtils.i("TabMain ===> jumpNewVideoActivity threadName=${Thread.currentThread().name}")
            val rTCRoom:UNAccessRoom?
            val equipmentItem:UNAccessEquipment?
            if (message.body!!.isCallProperty == "1".toInt()) {
                rTCRoom = null
                equipmentItem=null
            } else {
                rTCRoom = getRoomItem(UserHouseDetailCache.instance, message.body!!.rId!!)
                equipmentItem =
                    getEquipmentItem(UserHouseDetailCache.instance, message.body!!.senderId!!)
                // A failed lookup only shows a toast. The call page still opens, with whichever
                // value is null.
                if (rTCRoom == null || equipmentItem == null) {
                    resString(R.string.unit_no_equip).toast(context)
                }
            }
            UNRTCCallActivity.startActivity(
                context,
                true,
                message,
                rTCRoom,
                equipmentItem,
            )
        }

        /**
         * 全局消息监听消息
         */
        fun wsMsgEnter() {
            // Each call registers another callback, on the IO dispatcher.
            MainScope().launch(Dispatchers.IO) {
                XLogUtils.i("全局ws监听 wsMsgEnter 开启", TAG)
                CommunicationBootStrap.getInstance()
                    .registerMsgCallback(WsMsgCallback())
            }
        }
    }
}
