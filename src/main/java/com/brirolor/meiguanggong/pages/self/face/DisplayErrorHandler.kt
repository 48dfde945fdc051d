/*
 * Logs any exception raised while handling data for display, then returns true to its caller.
 */
package com.brirolor.meiguanggong.pages.self.face

import com.un.utils_.XLogUtils

/**
 * 展示数据时的错误处理：记录错误日志
 */
val DisplayErrorHandler: (e: Exception) -> Boolean = fun(e: Exception): Boolean {
    XLogUtils.e("loadCacheData: 处理界面展示数据报错", e, tag = "HomeTwoViewModel")
    return true
}
