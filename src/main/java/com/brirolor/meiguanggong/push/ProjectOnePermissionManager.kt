/*
 * Logs whether the device's manufacturer-specific permissions are granted, for diagnosis only.
 * There are three entry points, one each for app start, a received pass-through message, and just
 * before a log upload. Each writes a line naming its moment and then delegates to logPermissions.
 * That method picks a branch by the lowercased Build.MANUFACTURER and logs each checked permission
 * as open or not open. Nothing is returned or changed, so the results exist only in the log. One
 * shared instance is exposed through the companion object.
 */
package com.brirolor.meiguanggong.push

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.brirolor.meiguanggong.push.miPush.MiPushUtil
import com.un.base.utils.VivoPermissionUtil
import com.un.utils_.XLogUtils

import java.util.Locale

/**
 * @Description 一号工程配置
 */
class ProjectOnePermissionManager {

    /**
     * The three entry points differ only in their first log message, so all of them produce the
     * same permission report afterwards.
     */
    fun logPermissionStart(context: Context?){
        XLogUtils.i("logPermissionStart: 应用启动的时候 取一下一号工程配置", "ProjectOnePermission")
        logPermissions(context)
    }
    fun logPermissionOnPush(context: Context?){
        XLogUtils.i("logPermissionStart: 接收到透传消息 取一下一号工程配置", "ProjectOnePermission")
        logPermissions(context)
    }
    fun logPermissionUploadLog(context: Context?){
        XLogUtils.i("logPermissionUploadLog: 上传日志前 取一下一号工程配置", "ProjectOnePermission")
        logPermissions(context)
    }
    /**
     * Exactly one branch runs per call, chosen by an equality test on the lowercased manufacturer
     * string. For example, "Xiaomi" matches the first branch, while an unlisted maker such as
     * "samsung" falls to else and only logs that it is unsupported.
     */
    fun logPermissions(context: Context?){
        try {
            when {
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "xiaomi" -> {
                    XLogUtils.i("logPermission: 小米手机", "ProjectOnePermission")
                    // This single !! smart-casts context to non-null, which is why the later
                    // MiPushUtil calls in this branch pass it without !!. A null context throws
                    // NullPointerException here, and the catch at the end logs it.
                    val residentNotificationOpen = MiPushUtil.isDeamonNoificationOpen(context!!)
                    if (residentNotificationOpen) {
                        XLogUtils.i("logPermission: 常驻通知权限已打开", "ProjectOnePermission")
                    } else {
                        XLogUtils.i("logPermission: 常驻通知权限没有打开", "ProjectOnePermission")
                    }

                    val backgroundStartOpen = MiPushUtil.isOP_BACKGROUND_START_ACTIVITYOpen(context)
                    if (backgroundStartOpen) {
                        XLogUtils.i("logPermission: 后台启动权限已打开", "ProjectOnePermission")
                    } else {
                        XLogUtils.i("logPermission: 后台启动权限没有打开", "ProjectOnePermission")
                    }

                    val overlayOpen = MiPushUtil.isOP_SYSTEM_ALERT_WINDOWOpen(context)
                    if (overlayOpen) {
                        XLogUtils.i("logPermission: 悬浮窗权限已打开", "ProjectOnePermission")
                    } else {
                        XLogUtils.i("logPermission: 悬浮窗权限没有打开", "ProjectOnePermission")
                    }

                    val showWhenLockedOpen = MiPushUtil.isOP_SHOW_WHEN_LOCKEDOpen(context)
                    if (showWhenLockedOpen) {
                        XLogUtils.i("logPermission: 锁屏弹框权限已打开", "ProjectOnePermission")
                    } else {
                        XLogUtils.i("logPermission: 锁屏弹框权限没有打开", "ProjectOnePermission")
                    }

                    val autoStartOpen = MiPushUtil.isAutoStartOpen(context)
                    if (autoStartOpen) {
                        XLogUtils.i("logPermission: 自启动权限已打开", "ProjectOnePermission")
                    } else {
                        XLogUtils.i("logPermission: 自启动权限没有打开", "ProjectOnePermission")
                    }
                }
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "huawei"
                        || Build.MANUFACTURER.lowercase(Locale.getDefault()) == "honor" -> {
                    XLogUtils.i("logPermission: 华为/荣耀手机", "ProjectOnePermission")
                    //华为 只需要打开悬浮窗权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(context!!)) {
                            XLogUtils.i("logPermission: 悬浮窗权限没有打开", "ProjectOnePermission")
                            // Returning ends logPermissions at once, so the "open" line after the
                            // if is logged only when overlays are allowed or the API check was
                            // skipped.
                            return
                        }
                    }
                    XLogUtils.i("logPermission: 悬浮窗权限已打开", "ProjectOnePermission")
                }
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "vivo" -> {
                    XLogUtils.i("logPermission: VIVO手机", "ProjectOnePermission")
                    // vivo devices are checked for two permissions, background activity start and
                    // lock-screen display. As in the Xiaomi branch, context!! smart-casts context
                    // for the second call.
                    val vivoBackgroundStartOpen = VivoPermissionUtil.getvivoBgStartActivityPermissionStatus(context!!)
                    if(vivoBackgroundStartOpen){
                        XLogUtils.i("logPermission: vivo后台弹出界面权限已打开", "ProjectOnePermission")
                    } else {
                        XLogUtils.i("logPermission: vivo后台弹出界面权限没有打开", "ProjectOnePermission")
                    }
                    val vivoLockScreenOpen = VivoPermissionUtil.getVivoLockStatus(context)
                    if(vivoLockScreenOpen){
                        XLogUtils.i("logPermission: vivo锁屏显示权限已打开", "ProjectOnePermission")
                    } else {
                        XLogUtils.i("logPermission: vivo锁屏显示权限没有打开", "ProjectOnePermission")
                    }
                }
                Build.MANUFACTURER.lowercase(Locale.getDefault()) == "oppo" -> {
                    XLogUtils.i("logPermission: oppo手机", "ProjectOnePermission")
                    //oppo 只需要打开悬浮窗权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (!Settings.canDrawOverlays(context!!)) {
                            XLogUtils.i("logPermission: 悬浮窗权限没有打开", "ProjectOnePermission")
                            return
                        }
                    }
                    XLogUtils.i("logPermission: 悬浮窗权限已打开", "ProjectOnePermission")
                }
                else -> {
                    XLogUtils.i("logPermission: 其他手机 " + "暂不支持一号工程,先不获取配置", "ProjectOnePermission")
                }
            }
        } catch (e: java.lang.Exception) {
            // Catches any Exception, including the NullPointerException from a null context or a
            // failure inside the vendor utilities, so such errors are logged rather than thrown to
            // the callers.
            XLogUtils.e("logPermission: 获取一号工程配置报错",e, "ProjectOnePermission")
        }
    }

    companion object {
        /**
         * Created eagerly with the companion object. The class has no fields, so sharing one
         * instance carries no state between calls.
         */
        val instance: ProjectOnePermissionManager = ProjectOnePermissionManager()
        /**
         * Kotlin already generates getInstance() for the instance property on the companion, so
         * this function needs a different JVM name to avoid a signature clash. Java callers see it
         * as instanceOf().
         */
        @JvmName("instanceOf")
        fun getInstance() = instance
    }
}
