package com.un.utils_

import android.content.Context
import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File

object FileUtil {

    /**
     * 删除目录下的所有文件和子目录，目录本身保留
     */
    @JvmStatic
    fun delAllFile(path: String) {
        File(path).listFiles()?.forEach { it.deleteRecursively() }
    }

    /**
     * 对象以 JSON 保存在文件里
     */
    @JvmStatic
    fun <T> readObject(file: File, cls: Class<T>): T? {
        if (!file.isFile) return null
        return gson.fromJson(file.readText(), cls)
    }

    @JvmStatic
    fun saveObject(file: File, obj: Any) {
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(obj))
    }

    @JvmStatic
    fun fetchRootCacheDir(context: Context): String {
        return (context.externalCacheDir ?: context.cacheDir).absolutePath
    }

    @JvmStatic
    fun bitmap2Bytes(bitmap: Bitmap?): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, out)
        return out.toByteArray()
    }

    @JvmStatic
    fun saveFile(file: File, bytes: ByteArray) {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }
}
