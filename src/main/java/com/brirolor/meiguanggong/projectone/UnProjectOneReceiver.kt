package com.brirolor.meiguanggong.projectone

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.un.utils_.XLogUtils

/**
 * Logs when the screen goes off, comes on and is unlocked, so that a call missed while the
 * phone was locked can be traced in the app's log. Given the screen-waking host
 * (UNEmptyRTCCallActivity), it closes that host once the phone is unlocked.
 */
class UnProjectOneReceiver(private val activity: Activity? = null) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        XLogUtils.i("onReceive: 屏幕状态 ${intent?.action}", "UnProjectOneReceiver")
        if (intent?.action == Intent.ACTION_USER_PRESENT) {
            activity?.finish()
        }
    }
}
