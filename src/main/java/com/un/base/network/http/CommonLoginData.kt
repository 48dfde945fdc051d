package com.un.base.network.http

import android.os.Build

/**
 * Device facts sent with login and SMS requests as "commonLoginFormData".
 */
data class CommonLoginData(
    val brand: String,
    val model: String = Build.MODEL,
    val systemVersion: String = Build.VERSION.RELEASE
)
