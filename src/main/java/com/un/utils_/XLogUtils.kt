package com.un.utils_

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * 日志：输出到 logcat，initXlogs 之后同时按天写入 files/xlog 目录。
 * 默认在日志后面加上调用位置，flag 为 [NOT_USE_STACK_TRACE] 时不加。
 */
object XLogUtils {

    private const val TAG = "XLogUtils"

    const val NOT_USE_STACK_TRACE = "NotUseStackTrace"

    private var logDir: File? = null

    private val writer = Executors.newSingleThreadExecutor { Thread(it, "xlog").apply { isDaemon = true } }

    @JvmStatic
    fun initXlogs(context: Context) {
        logDir = File(context.filesDir, "xlog").apply { mkdirs() }
    }

    @JvmStatic
    @JvmOverloads
    fun d(msg: String?, tag: String = TAG, flag: String? = null) = log(Log.DEBUG, tag, msg, null, flag)

    @JvmStatic
    @JvmOverloads
    fun i(msg: String?, tag: String = TAG, flag: String? = null) = log(Log.INFO, tag, msg, null, flag)

    @JvmStatic
    @JvmOverloads
    fun i(msg: String?, t: Throwable?, tag: String = TAG) = log(Log.INFO, tag, msg, t, null)

    @JvmStatic
    @JvmOverloads
    fun w(msg: String?, tag: String = TAG, flag: String? = null) = log(Log.WARN, tag, msg, null, flag)

    @JvmStatic
    @JvmOverloads
    fun e(msg: String?, tag: String = TAG, flag: String? = null) = log(Log.ERROR, tag, msg, null, flag)

    @JvmStatic
    @JvmOverloads
    fun e(msg: String?, t: Throwable?, tag: String = TAG) = log(Log.ERROR, tag, msg, t, null)

    @JvmStatic
    fun e(t: Throwable) = log(Log.ERROR, TAG, t.message, t, null)

    private fun log(priority: Int, tag: String, msg: String?, t: Throwable?, flag: String?) {
        var text = msg ?: "null"
        if (flag != NOT_USE_STACK_TRACE) {
            // The first frame outside this class is the caller.
            Throwable().stackTrace.firstOrNull { it.className != XLogUtils::class.java.name }?.let {
                text += " (${it.fileName}:${it.lineNumber})"
            }
        }
        if (t != null) text += "\n" + Log.getStackTraceString(t)
        Log.println(priority, tag, text)
        val dir = logDir ?: return
        val time = Date()
        writer.execute {
            try {
                FileWriter(File(dir, SimpleDateFormat("yyyyMMdd", Locale.US).format(time) + ".log"), true).use {
                    it.write("${SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(time)} ${"VDIWE"[priority - Log.VERBOSE]}/$tag: $text\n")
                }
            } catch (e: Exception) {
                Log.e(TAG, "write log file failed", e)
            }
        }
    }
}

fun String.logI(tag: String = "XLogUtils") = XLogUtils.i(this, tag)

fun logE(msg: String?, tag: String = "XLogUtils") = XLogUtils.e(msg, tag)
