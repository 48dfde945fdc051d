package com.un.utils_

import android.content.Context
import android.util.TypedValue

/** dp 转 px（应用的屏幕密度） */
val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), ContextUtils.getContext().resources.displayMetrics)

@JvmName("dpOf")
fun Int.getDp(): Float = dp

fun Float.dpToPx(context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics)

fun spToPx(sp: Float, context: Context): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
