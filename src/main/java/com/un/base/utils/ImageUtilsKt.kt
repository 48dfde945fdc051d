/*
 * Glide helpers: toBitmap blocks the caller on submit().get(), so it must run off the main thread.
 * The String form falls back to errorImage when tryNull yields null. Setting ImageView.src loads
 * that URL, but the getter keeps no value.
 */
package com.un.base.utils

import android.graphics.Bitmap
import android.widget.ImageView

import com.un.base.network.http.GlideApp
import com.un.mvvm.ui.util.tryNull
import com.un.utils_.ContextUtils

fun String.toBitmap(errorImage: Int? = null): Bitmap? {
    return GlideApp.with(ContextUtils.getContext()).asBitmap().load(this).submit().tryNull {
        get()
    } ?: errorImage?.toBitmap()
}

fun Int.toBitmap(): Bitmap {
    return GlideApp.with(ContextUtils.getContext()).asBitmap().load(this).submit().get()
}

var ImageView.src: String
    set(value) {
        GlideApp.with(this).load(value).into(this)
    }
    get() = ""
