package com.brirolor.meiguanggong.projectone

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.un.utils_.XLogUtils

/**
 * Logs when the screen goes off, comes on and is unlocked, so that a call missed while the
 * phone was locked can be traced in the app's log.
 */
class UnProjectOneReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        XLogUtils.i("onReceive: 屏幕状态 ${intent?.action}", "UnProjectOneReceiver")
    }
}
