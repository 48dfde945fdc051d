/*
 * Formats Long timestamps via DateUtil.stampToDateStr, with a caller's pattern or fixed
 * yyyy-MM-dd.
 */
package com.un.base.utils

import com.un.utils_.DateUtil

fun Long.formatDateString(format: String): String {
    return DateUtil.stampToDateStr(this, format)
}

fun Long.formatDateYYYYMMDD(): String {
    return DateUtil.stampToDateStr(this, "yyyy-MM-dd")
}
