/*
 * Shows an empty activity over the lock screen, turns the screen on, and listens for screen-on and
 * user-present broadcasts while it exists. startActivity can launch it from any context. The
 * receiver is created lazily, registered in onCreate and unregistered in onDestroy. The wake-up
 * itself runs from setConfig.
 */
package com.brirolor.meiguanggong.pages.videoCall

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.WindowManager
import com.brirolor.meiguanggong.BaseActivity
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.projectone.UnProjectOneReceiver
import com.un.utils_.XLogUtils

/**
 * 空内容页面：点亮屏幕并显示在锁屏之上
 */
class UNEmptyRTCCallActivity: BaseActivity() {

    companion object {

        fun startActivity(context: Context?) {
            // A null context is logged and replaced by UnApplication.context; since that is not an
            // activity, the NEW_TASK flag below is required.
            val cxt = context ?: run {
                XLogUtils.e("currentActivity == null")
                UnApplication.context
            }
            val intent = Intent(cxt, UNEmptyRTCCallActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            cxt.startActivity(intent)
        }
    }

    /**亮屏广播*/
    private val unProjectOneReceiver by lazy {
        // Created on first use from this activity; the lazy val ensures the same instance is both
        // registered and unregistered.
        UnProjectOneReceiver(this)
    }

    /**注册亮屏、解锁广播*/
    private fun registerScreenOnReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_SCREEN_ON)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        registerReceiver(unProjectOneReceiver, filter)
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun wakeUpScreen() {
        // API 27 and above uses the activity methods. Older versions use window flags, which also
        // dismiss the keyguard and keep the screen on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        //解锁
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        //点亮屏幕
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        //一直亮
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            )
        }

        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        val isScreenOn = pm.isScreenOn //如果为true，则表示屏幕“亮”了，否则屏幕“暗”了。

        // The wake lock is used only when the screen is off. The bright lock with
        // ACQUIRE_CAUSES_WAKEUP forces the screen on, and it is released right away, so it serves
        // only to wake the device.
        if (!isScreenOn) {
            val wl = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        or PowerManager.ACQUIRE_CAUSES_WAKEUP, "bright"
            )
            wl.acquire() //点亮屏幕
            wl.release() //任务结束后释放
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerScreenOnReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        unregisterReceiver(unProjectOneReceiver)
    }

    override fun initData() {}

    override fun initView() {}

    override fun intentData() {}

    override fun setConfig() {
        wakeUpScreen()
    }

    override fun bindLayout(): Int = R.layout.activity_empty_unrtc_call

}
