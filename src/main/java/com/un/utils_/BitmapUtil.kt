package com.un.utils_

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

object BitmapUtil {

    /** 位图转 PNG 字节（通讯录头像） */
    @JvmStatic
    fun bitmapToByte(bitmap: Bitmap?): ByteArray? {
        bitmap ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
