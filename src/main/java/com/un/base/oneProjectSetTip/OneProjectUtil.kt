/*
 * Decides, per device vendor, whether the permission switch the app relies on is turned on, and
 * opens the matching settings screen. checkPermissionSwitch and goOpenPermissionSwitch test the
 * same vendor checks in the same order, so the first matching vendor wins in both. The screen that
 * gets opened therefore belongs to the branch that was checked. Devices outside the listed vendors
 * fall back to whether app notifications are enabled.
 */
package com.un.base.oneProjectSetTip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import com.un.base.utils.MiPushUtil
import com.un.base.utils.VivoPermissionUtil
import com.un.utils_.AndroidDeviceInfoUtil
import com.un.utils_.SettingUtil
import com.un.utils_.XLogUtils

/**
 * On the fourth vendor branch, both overlay permission and notifications must be on. For example,
 * on API 26 with overlays granted but notifications off, the result is false.
 */
fun checkPermissionSwitch(context: Activity): Boolean {
    var open = false
    if (AndroidDeviceInfoUtil.isVIVO()) {//Z高权限 | 允许锁屏显示 手机
        if (VivoPermissionUtil.getvivoBgStartActivityPermissionStatus(context)) {
            val vivoLockStatus = VivoPermissionUtil.getVivoLockStatus(context)
            if (vivoLockStatus) {
                open = true
            }
        }

    } else if (isHuaweiUiSupported()) {// 悬浮窗权限
        // Settings.canDrawOverlays exists only from API 23, so older versions count as open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                open = true
            }
        } else {
            open = true
        }

    } else if (AndroidDeviceInfoUtil.isMIUI()) {//显示悬浮窗
        open = MiPushUtil.isMiPermissionOpen(context)
    } else if (AndroidDeviceInfoUtil.isOPPO()) {//全局浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(context)) {
                open = isNotificationEnabled(context)
            }
        } else {
            open = isNotificationEnabled(context)
        }
    } else {
        open = isNotificationEnabled(context)
    }
    return open
}
fun goOpenPermissionSwitch(context: Activity) {
    if (AndroidDeviceInfoUtil.isVIVO()) {
        //Z高权限 | 允许锁屏显示
        VivoPermissionUtil.startUpperDisplay(context)
    } else if (isHuaweiUiSupported()) {
        //悬浮窗权限
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context))) {
            openOverlaySettings(context)
        }
    } else if (AndroidDeviceInfoUtil.isMIUI()) {
        //显示悬浮窗
        MiPushUtil.openMiPermission(context)
    } else if (AndroidDeviceInfoUtil.isOPPO()) {
        //全局浮窗权限
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context))) {
            // Overlay permission is asked for first. The notification screen is only offered once
            // overlays are allowed, so the user may need two visits.
            openOverlaySettings(context)
        } else {
            SettingUtil.gotoNotificationSetting(context)
        }

    } else {
        SettingUtil.gotoNotificationSetting(context)
    }
}

/**
 * Any exception is printed and read as notifications disabled.
 */
fun isNotificationEnabled(activity: Activity): Boolean {
    return try {
        val from: NotificationManagerCompat = NotificationManagerCompat.from(activity)
        from.areNotificationsEnabled()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 华为是否支持一号工程
 */
fun isHuaweiUiSupported(): Boolean {
    if (!AndroidDeviceInfoUtil.isEMUI()) {
        return false
    }
    val emui = AndroidDeviceInfoUtil.getEMUIOrMagicUI()
    if (TextUtils.isEmpty(emui)) {
        return false
    }
    try {
        // Input like "X_11.0" takes the number between the first underscore and the next dot, 11,
        // which must be at least 10. Input like "9.1" takes the leading number, 9, which must be
        // at least 3. A non-numeric part makes toInt throw, which is logged and yields false.
        if (emui!!.contains("_")) {
            val ver: String = emui.split("_")[1].split(".")[0]
            val magicVer: Int = ver.toInt()
            return magicVer >= 10
        } else {
            val ver: String = emui.split(".")[0]
            val emuiVer: Int = ver.toInt()
            return emuiVer >= 3
        }
    } catch (e: java.lang.Exception) {
        XLogUtils.i("isEmUI10MUp: 判断是不是支持一号工程的华为手机报错", e, "OneProjectUtil")
    }
    return false
}

fun openOverlaySettings(activity: Activity) {
    // The check is repeated so that a direct call opens nothing once the permission is granted.
    // The package: URI points the screen at this app.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + activity.packageName)
        )
        activity.startActivity(intent, null)
    }
}
