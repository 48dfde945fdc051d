/*
 * Downloads a URL into a file over HttpURLConnection, trying up to retryCount times and at least
 * once. With resume it asks only for the bytes past the file's current length and appends on a 206
 * reply. A 200 reply overwrites the file. Any other status or an exception moves on to the next
 * attempt.
 */
package com.un.base.utils.download

import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * 把一个网络文件下载到本地文件（阻塞，需在子线程调用）。
 * 失败时最多重试 retryCount 次；resume 为 true 时从已有文件的末尾续传，否则重新下载。
 */
class DownloadManager(private val retryCount: Int, private val resume: Boolean) {

    /** 成功返回文件的绝对路径，失败返回 null */
    fun download(url: String, outFile: File): String? {
        outFile.parentFile?.let { if (!it.exists()) it.mkdirs() }
        repeat(retryCount.coerceAtLeast(1)) {
            try {
                // Recomputed on each attempt, so bytes a failed attempt left behind are resumed
                // from the file's new end.
                val from = if (resume && outFile.exists()) outFile.length() else 0L
                val conn = URL(url).openConnection() as HttpURLConnection
                try {
                    if (from > 0) conn.setRequestProperty("Range", "bytes=$from-")
                    conn.connect()
                    val code = conn.responseCode
                    // return@repeat ends only this attempt and goes on to the next one.
                    if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) return@repeat
                    // A server that ignores Range answers 200 with the whole file, which then
                    // replaces the file instead of being appended.
                    val append = code == HttpURLConnection.HTTP_PARTIAL
                    conn.inputStream.use { input ->
                        FileOutputStream(outFile, append).use { output -> input.copyTo(output) }
                    }
                    // Leaves download at once; the finally block still disconnects.
                    return outFile.absolutePath
                } finally {
                    conn.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
