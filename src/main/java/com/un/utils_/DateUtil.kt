package com.un.utils_

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {

    /** 毫秒时间戳按 pattern 格式化 */
    @JvmStatic
    fun stampToDateStr(ms: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(ms))

    /** 毫秒时间戳格式化为 yyyy-MM-dd HH:mm */
    @JvmStatic
    fun long2String(ms: Long): String = stampToDateStr(ms, "yyyy-MM-dd HH:mm")
}
