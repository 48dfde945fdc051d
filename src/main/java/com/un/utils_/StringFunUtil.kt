/*
 * JSON and URL string helpers sharing one lazily created Gson instance, plus file-suffix and
 * list-joining shortcuts.
 */
package com.un.utils_

import com.google.gson.Gson
import java.lang.reflect.Type
import java.net.URLDecoder
import java.net.URLEncoder

private val gsonLazy = lazy { Gson() }

val gson : Gson
    get() = gsonLazy.value



/**
 * With no dot, lastIndexOf gives -1 and the whole string is returned; "a.tar.gz" gives "gz".
 */
fun String.suffix() : String = substring(lastIndexOf(".") + 1)

fun <T : Any> String.toJsonObject(type : Class<T>) : T = gson.fromJson(this, type)

inline fun <reified T : Any> String.toJsonObject(typeOfT : Type) : T {
    return gson.fromJson(this, typeOfT)
}

fun Any.toJsonString() : String {
    return gson.toJson(this)
}

fun String.urlDecoder() : String{
    return URLDecoder.decode(this, "utf-8")
}

fun String.urlEncoder() : String{
    return URLEncoder.encode(this, "utf-8")
}

fun List<String>.toSerialString(separator: Char): String = joinToString(separator.toString())
