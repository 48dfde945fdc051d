package com.un.utils_

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {
    /**
     * Whether the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}
