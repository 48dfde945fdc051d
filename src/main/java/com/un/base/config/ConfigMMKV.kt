/*
 * Stores each config name's values in a SharedPreferences file of that name, opened once and then
 * reused. put writes by declared type: int, long, boolean and float natively, double as its raw
 * long bits, and short, byte and char as int. Byte arrays are stored as Base64 text and anything
 * else as its toString. get reverses the same mapping and returns the caller's default while the
 * key is absent.
 */
package com.un.base.config

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.un.config.ConfigStorage
import com.un.config.type.JavaTypes
import com.un.utils_.ContextUtils
import java.util.concurrent.ConcurrentHashMap

/**
 * 配置的储存：每个配置名一个文件。MMKV 是 native 库，这里用 SharedPreferences 储存。
 */
class ConfigMMKV : ConfigStorage {

    /**
     * Concurrent first opens of a name may both run getSharedPreferences, which hands back the
     * same instance for the same name.
     */
    private val files = ConcurrentHashMap<String, SharedPreferences>()

    private fun file(name: String): SharedPreferences = files.getOrPut(name) {
        ContextUtils.getContext().getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    override fun contains(name: String, key: String): Boolean = file(name).contains(key)

    override fun get(name: String, key: String, type: Class<*>, defaultValue: Any?): Any? {
        val sp = file(name)
        // The default is used only for an absent key. A present key stored as another kind makes
        // the typed getter below throw ClassCastException.
        if (!sp.contains(key)) return defaultValue
        return when (type) {
            JavaTypes.INT, JavaTypes.Int -> sp.getInt(key, 0)
            JavaTypes.LONG, JavaTypes.Long -> sp.getLong(key, 0)
            JavaTypes.BOOLEAN, JavaTypes.booleanType -> sp.getBoolean(key, false)
            JavaTypes.FLOAT, JavaTypes.floatType -> sp.getFloat(key, 0f)
            // The double is rebuilt from its raw bits, so it round-trips exactly; 1.0 is stored as
            // 4607182418800017408.
            JavaTypes.DOUBLE, JavaTypes.doubleType -> java.lang.Double.longBitsToDouble(sp.getLong(key, 0))
            JavaTypes.SHORT, JavaTypes.Short -> sp.getInt(key, 0).toShort()
            JavaTypes.BYTE, JavaTypes.Byte -> sp.getInt(key, 0).toByte()
            // A char comes back from its code, so 'A' is read back from 65.
            JavaTypes.CHAR, JavaTypes.Char -> sp.getInt(key, 0).toChar()
            ByteArray::class.java -> sp.getString(key, null)?.let { Base64.decode(it, Base64.NO_WRAP) }
            else -> sp.getString(key, null)
        }
    }

    override fun put(name: String, key: String, type: Class<*>, value: Any?) {
        val editor = file(name).edit()
        // A null value removes the key, so a later get returns the default again.
        if (value == null) {
            editor.remove(key).apply()
            return
        }
        when (type) {
            JavaTypes.INT, JavaTypes.Int -> editor.putInt(key, value as Int)
            JavaTypes.LONG, JavaTypes.Long -> editor.putLong(key, value as Long)
            JavaTypes.BOOLEAN, JavaTypes.booleanType -> editor.putBoolean(key, value as Boolean)
            JavaTypes.FLOAT, JavaTypes.floatType -> editor.putFloat(key, value as Float)
            JavaTypes.DOUBLE, JavaTypes.doubleType -> editor.putLong(key, java.lang.Double.doubleToRawLongBits(value as Double))
            JavaTypes.SHORT, JavaTypes.Short -> editor.putInt(key, (value as Short).toInt())
            JavaTypes.BYTE, JavaTypes.Byte -> editor.putInt(key, (value as Byte).toInt())
            JavaTypes.CHAR, JavaTypes.Char -> editor.putInt(key, (value as Char).code)
            ByteArray::class.java -> editor.putString(key, Base64.encodeToString(value as ByteArray, Base64.NO_WRAP))
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk asynchronously, but the in-memory map, and so the next get, sees
        // the value at once.
        editor.apply()
    }

    override fun remove(name: String, key: String) {
        file(name).edit().remove(key).apply()
    }

    override fun clearAll(name: String) {
        file(name).edit().clear().apply()
    }
}
