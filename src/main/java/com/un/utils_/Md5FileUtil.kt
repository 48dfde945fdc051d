package com.un.utils_

import java.security.MessageDigest

object Md5FileUtil {

    /**
     * 32 位小写 MD5，null 按 "" 计算
     */
    @JvmStatic
    fun toMd5(s: String?): String {
        return MessageDigest.getInstance("MD5").digest((s ?: "").toByteArray())
            .joinToString("") { "%02x".format(it) }
    }
}
