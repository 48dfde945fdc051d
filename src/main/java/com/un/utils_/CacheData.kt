/*
 * A file-backed key/value cache in which each key is a file inside a folder under the app
 * cacheDir. Each file holds a CacheBean with the value's Gson JSON and the MD5 of that JSON. The
 * companion forwards static calls to one shared instance that uses the "default" folder. Saving
 * null deletes the key's file, and saveDataCheck skips the write when the new JSON has the same
 * MD5 as the stored one.
 */
package com.un.utils_

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.File
import java.lang.reflect.Type

class CacheData {
    private val folderPath: String

    constructor(folderName: String) {
        // The folder is created under cacheDir when it is missing.
        folderPath = getCacheFile2(folderName).path
    }

    constructor(folderPath: File) {
        this.folderPath = folderPath.path
    }

    class CacheBean {
        @SerializedName("a")
        var data: String? = null

        @SerializedName("b")
        var md5: String? = null
    }

    companion object {
        private var gson = Gson()

        /**
         * Created lazily on the first companion call.
         */
        private val instanceLazy by lazy { CacheData(getCacheFile2("default")) }

        fun getInstance(): CacheData{
            return instanceLazy
        }

        private fun getCacheFile2(folderName:String): File {
            val folder = File(ContextUtils.getContext().cacheDir.absolutePath, folderName)
            // mkdirs also creates missing parents, and its result is not checked.
            if (!folder.exists() || !folder.isDirectory) folder.mkdirs()
            return folder
        }

        fun del(key: String) {
            getInstance().del(key)
        }

        fun delAll() {
            getInstance().delAll()
        }

        fun readCacheBean(key: String): CacheBean? {
            return getInstance().readCacheBean(key)
        }

        fun <T> readData(key: String, tClass: Class<T>?): T? {
            return getInstance().readData(key, tClass)
        }

        fun saveData(key: String, data: Any?) {
            getInstance().saveData(key, data)
        }

        fun saveDataCheck(key: String, data: Any?): Boolean {
            return getInstance().saveDataCheck(key, data)
        }

        fun <T> readData(key: String, tClass: Type?): T? {
            return getInstance().readData(key, tClass)
        }
    }

    fun del(key: String) {
        // Deletion is done as a save of null.
        saveData(key, null)
    }

    fun delAll() {
        FileUtil.delAllFile(folderPath)
    }

    fun readCacheBean(key: String): CacheBean? {
        var bean: CacheBean? = null
        try {
            // Any read or parse failure gives null instead of throwing.
            bean = FileUtil.readObject(File(folderPath, key), CacheBean::class.java)
        } catch (e: Exception) {
        }
        return bean
    }

    fun <T> readData(key: String, tClass: Class<T>?): T? {
        return try {
            val bean = FileUtil.readObject(File(folderPath, key), CacheBean::class.java)
            // A missing bean gives null.
            if (bean != null) gson.fromJson(bean.data,tClass) else null
        } catch (e: Exception) {
            // A file that fails to read or decode is deleted, so later reads of this key return
            // null.
            saveData(key, null)
            e.printStackTrace()
            null
        }
    }

    fun saveData(key: String, data: Any?) {
        val file = File(folderPath, key)
        if (data == null) {
            if (file.exists() && file.isFile) file.delete()
            return
        }
        val bean = CacheBean()
        bean.data = gson.toJson(data)
        bean.md5 = Md5FileUtil.toMd5(bean.data)
        FileUtil.saveObject(file, bean)
    }

    fun saveDataCheck(key: String, data: Any?): Boolean {
        val file = File(folderPath, key)
        if (data == null) {
            if (file.exists() && file.isFile) file.delete()
            return true
        }
        val bean = CacheBean()
        bean.data = gson.toJson(data)
        bean.md5 = Md5FileUtil.toMd5(bean.data)
        val cacheBean = readCacheBean(key)
        // Example: saving the same object twice leaves the file untouched the second time and
        // returns false.
        if (cacheBean != null && bean.md5 == cacheBean.md5) return false
        FileUtil.saveObject(file, bean)
        return true
    }

    /**
     * Overload for generic types; read failures become null through readCacheBean, but a Gson
     * failure while decoding the data is not caught here.
     */
    fun <T> readData(key: String, tClass: Type?): T? {
        val bean = readCacheBean(key)
        return if (bean != null) gson.fromJson(bean.data, tClass) else null
    }
}
