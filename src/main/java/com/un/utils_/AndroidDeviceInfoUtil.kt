package com.un.utils_

import android.annotation.SuppressLint
import android.os.Build
import java.util.Locale

/**
 * 手机厂商和系统(ROM)判断
 */
object AndroidDeviceInfoUtil {

    private const val KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name"
    private const val KEY_EMUI_VERSION = "ro.build.version.emui"
    private const val KEY_MAGIC_UI_VERSION = "ro.build.version.magic"

    @JvmStatic
    fun isMIUI(): Boolean = getSystemProperty(KEY_MIUI_VERSION_NAME).isNotEmpty() ||
            Build.MANUFACTURER.equals("Xiaomi", true)

    @JvmStatic
    fun isEMUI(): Boolean = getEMUIOrMagicUI().isNotEmpty() ||
            Build.MANUFACTURER.equals("HUAWEI", true) || Build.MANUFACTURER.equals("HONOR", true)

    @JvmStatic
    fun isOPPO(): Boolean = Build.MANUFACTURER.equals("OPPO", true)

    @JvmStatic
    fun isVIVO(): Boolean = Build.MANUFACTURER.equals("vivo", true)

    /**
     * EMUI 版本如 "EmotionUI_10.0.1"，荣耀 Magic UI 版本如 "MagicUI_4.0.0"，都没有时为 ""
     */
    @JvmStatic
    fun getEMUIOrMagicUI(): String = getSystemProperty(KEY_EMUI_VERSION).ifEmpty { getSystemProperty(KEY_MAGIC_UI_VERSION) }

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    @SuppressLint("PrivateApi")
    private fun getSystemProperty(key: String): String {
        return try {
            Class.forName("android.os.SystemProperties")
                .getMethod("get", String::class.java)
                .invoke(null, key) as? String ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
