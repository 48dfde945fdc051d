package com.un.utils_.ContentResolver

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * 按字段名和列名对应，把对象写入 ContentProvider 或把查询结果转成对象
 */
class ContentUtils {

    /**
     * 没有 where 时插入，有 where 时更新；values 为空时由 o 的字段生成
     */
    fun updata(
        resolver: ContentResolver,
        o: Any,
        uri: Uri?,
        values: ContentValues? = null,
        where: String? = null,
        selectionArgs: Array<String>? = null
    ) {
        val cv = values ?: toContentValues(o)
        if (where == null) {
            resolver.insert(uri!!, cv)
        } else {
            resolver.update(uri!!, cv, where, selectionArgs)
        }
    }

    fun <T : Any> query(
        resolver: ContentResolver,
        tClass: Class<T>,
        uri: Uri?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): MutableList<T>? {
        val cursor = resolver.query(uri!!, null, selection, selectionArgs, sortOrder) ?: return null
        val fields = fields(tClass)
        val list = mutableListOf<T>()
        cursor.use {
            while (it.moveToNext()) {
                val item = tClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
                for (field in fields) {
                    val index = it.getColumnIndex(field.name)
                    if (index >= 0 && !it.isNull(index)) field.set(item, read(it, index, field.type))
                }
                list.add(item)
            }
        }
        return list
    }

    private fun fields(c: Class<*>): List<Field> = c.declaredFields
        .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
        .onEach { it.isAccessible = true }

    private fun toContentValues(o: Any): ContentValues {
        val cv = ContentValues()
        for (field in fields(o.javaClass)) {
            when (val v = field.get(o)) {
                null -> {}
                is String -> cv.put(field.name, v)
                is Int -> cv.put(field.name, v)
                is Long -> cv.put(field.name, v)
                is Boolean -> cv.put(field.name, v)
                is Float -> cv.put(field.name, v)
                is Double -> cv.put(field.name, v)
                is Short -> cv.put(field.name, v)
                is Byte -> cv.put(field.name, v)
                is ByteArray -> cv.put(field.name, v)
                else -> cv.put(field.name, v.toString())
            }
        }
        return cv
    }

    private fun read(cursor: Cursor, index: Int, type: Class<*>): Any? = when (type) {
        Int::class.javaPrimitiveType, Int::class.javaObjectType -> cursor.getInt(index)
        Long::class.javaPrimitiveType, Long::class.javaObjectType -> cursor.getLong(index)
        Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType -> cursor.getInt(index) != 0
        Float::class.javaPrimitiveType, Float::class.javaObjectType -> cursor.getFloat(index)
        Double::class.javaPrimitiveType, Double::class.javaObjectType -> cursor.getDouble(index)
        Short::class.javaPrimitiveType, Short::class.javaObjectType -> cursor.getShort(index)
        ByteArray::class.java -> cursor.getBlob(index)
        else -> cursor.getString(index)
    }
}
