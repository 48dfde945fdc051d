package com.brirolor.meiguanggong

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.un.utils_.XLogUtils

/**
 * Logs when the app as a whole comes to the foreground and goes to the background.
 */
class ApplicationObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        XLogUtils.i("onStart: 应用进入前台", UnApplication.TAG)
    }

    override fun onStop(owner: LifecycleOwner) {
        XLogUtils.i("onStop: 应用进入后台", UnApplication.TAG)
    }
}
