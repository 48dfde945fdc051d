package com.un.utils_

/** 常用正则校验 */
object RegMatchUtils {

    /** 11 位手机号，1 开头 */
    @JvmStatic
    fun checkPhone(phone: String?): Boolean = phone != null && Regex("^1\\d{10}$").matches(phone)

    /** 手机号中间四位打码，如 138****8000 */
    @JvmStatic
    fun blurPhone(phone: String): String = phone.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2")

    /** 是否含有表情符号或数字 */
    @JvmStatic
    fun containsEmojiAndNums(text: String): Boolean =
        text.any { it.isDigit() || Character.isSurrogate(it) || Character.getType(it) == Character.OTHER_SYMBOL.toInt() }

    /** 大陆手机号：13x-19x 号段 */
    @JvmStatic
    fun isValidMobileNumber(phone: String?): Boolean = phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)

    /** http(s) 网址 */
    @JvmStatic
    fun isRightURL(url: String?): Boolean =
        url != null && Regex("^(https?)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]$").matches(url)
}
