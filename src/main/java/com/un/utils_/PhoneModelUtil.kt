package com.un.utils_

import android.os.Build

/** 手机品牌、厂商信息 */
object PhoneModelUtil {

    /** 品牌，如 HUAWEI、Xiaomi */
    @JvmStatic
    fun getBrandName(): String = Build.BRAND ?: ""

    /** 厂商，如 HUAWEI、Xiaomi、OPPO */
    @JvmStatic
    fun getManufacturer(): String = Build.MANUFACTURER ?: ""
}
