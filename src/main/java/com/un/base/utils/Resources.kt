/*
 * Resolves integer resource IDs against the global context from ContextUtils, both as Int
 * extensions and as top-level functions that delegate to them.
 */
package com.un.base.utils

import android.graphics.drawable.Drawable
import com.un.utils_.ContextUtils

fun Int.resString():String{
    return ContextUtils.getContext().resources.getString(this)
}

fun Int.resColor(): Int {
    return ContextUtils.getContext().resources.getColor(this)
}

fun Int.resDimen():Int{
    // getDimension returns pixels as a float, and toInt truncates it, so 10.5 becomes 10.
    return ContextUtils.getContext().resources.getDimension(this).toInt()
}

fun Int.resDrawable(): Drawable {
    return ContextUtils.getContext().resources.getDrawable(this)
}

/**
 * Uses java.lang.String.format, which formats with the default locale.
 */
fun String.format(vararg str: Any):String{
    return java.lang.String.format(this,*str)
}

/**
 * Example: an ID whose string is "%d items", called with 3, gives "3 items".
 */
fun Int.resStringFormat(vararg str: Any):String{
    return resString().format(*str)
}

/**
 * JvmName is needed because this function and Int.resString() would otherwise compile to the same
 * static resString(int) signature.
 */
@JvmName("resStringOf")
fun resString(id: Int): String = id.resString()

@JvmName("resColorOf")
fun resColor(id: Int): Int = id.resColor()

@JvmName("resDrawableOf")
fun resDrawable(id: Int): Drawable = id.resDrawable()

@JvmName("resStringFormatOf")
fun resStringFormat(id: Int, vararg str: Any): String = id.resStringFormat(*str)
