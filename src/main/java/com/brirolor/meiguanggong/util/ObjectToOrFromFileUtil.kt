/*
 * Stores one HouseVerifyData object in a file with Java object serialization and reads it back.
 * Two file-name constants are offered for callers to build paths from. Writing replaces the whole
 * file. Reading gives null when the file is missing or can't be turned back into the object, so
 * null means no cached data.
 */
package com.brirolor.meiguanggong.util

import com.brirolor.meiguanggong.bean.HouseVerifyData
import com.un.utils_.XLogUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object ObjectToOrFromFileUtil {
    const val Saved_File_Name="AddRoomCache.txt"
    const val Again_From_Replay="ReAddCache.txt"

    /**
     *    filePath 文件路径
     *    houseVerifyData 直接传入对象
     * */
    @Throws(IOException::class)
    fun writeObjectToFile(filePath: String, houseVerifyData: HouseVerifyData) {
        val file = File(filePath)
        if (!file.exists()) {
            file.createNewFile()
        }
        var objOut: ObjectOutputStream? = null
        var out: FileOutputStream? = null
        try {
            // A FileOutputStream opened without the append flag truncates the file, so each call
            // overwrites the previous object.
            out = FileOutputStream(file)
            objOut = ObjectOutputStream(out)
            objOut.writeObject(houseVerifyData)

            XLogUtils.d("writeObjectToFile is success!")
        } catch (e: Exception) {
            e.printStackTrace()
            XLogUtils.e("writeObjectToFile", e)
        } finally {
            // Closing objOut first flushes its buffered header and object into out; out is closed
            // separately in case the ObjectOutputStream constructor threw.
            objOut?.close()
            out?.close()
        }
    }

    @Throws(IOException::class)
    fun readObjectFromFile(filePath: String): HouseVerifyData? {
        val file = File(filePath)
        if (!file.exists()) {
            XLogUtils.e("readObjectFromFile dont have cache info")
            return null
        }
        var objIn: ObjectInputStream? = null
        var fileIn: FileInputStream? = null
        try {
            fileIn = FileInputStream(file)
            objIn = ObjectInputStream(fileIn)
            // A file holding another type, a truncated file or an incompatible class version
            // throws here; the catch below turns all of these into null.
            return objIn.readObject() as HouseVerifyData
        } catch (e: Exception) {
            e.printStackTrace()
            XLogUtils.e("readObjectFromFile", e)
            return null
        } finally {
            objIn?.close()
            fileIn?.close()
        }
    }
}
