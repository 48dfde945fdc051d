/*
 * Passes the string straight to Md5FileUtil.toMd5 and returns its result.
 */
package com.pridelix.banner.uitls

import com.un.utils_.Md5FileUtil

object MD5Util {
    /** 32 位小写 MD5 */
    fun md5(s: String): String = Md5FileUtil.toMd5(s)
}
