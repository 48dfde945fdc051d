/*
 * Turns an incoming-call push into the call page. param is parsed into a Message with Gson, and a
 * parse error or a missing body ends handling with a log line. Otherwise the pages are started on
 * the main thread, with the screen-waking empty page opened first only while the screen is off.
 */
package com.brirolor.meiguanggong.push.messageHandle

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import com.brirolor.meiguanggong.UnApplication
import com.brirolor.meiguanggong.communicationTask.Message
import com.brirolor.meiguanggong.pages.videoCall.UNEmptyRTCCallActivity
import com.brirolor.meiguanggong.push.MessageHandleInterface
import com.brirolor.meiguanggong.push.PushManager
import com.brirolor.meiguanggong.push.PushMessageBean
import com.google.gson.Gson
import com.un.utils_.XLogUtils

/**
 * 来电推送：param 是与全局 ws 相同的呼叫消息，打开通话页面；熄屏时先由空页面点亮屏幕
 */
class CallPhonePushManager : MessageHandleInterface {
    override fun handle(bean: PushMessageBean) {
        // Gson returns null for a null or empty param, and the body check below catches that as
        // well.
        val message = try {
            Gson().fromJson(bean.param, Message::class.java)
        } catch (e: Exception) {
            XLogUtils.e("来电推送 解析消息报错 ${bean.param}", e, PushManager.TAG)
            return
        }
        if (message?.body == null) {
            XLogUtils.i("来电推送 消息内容为空 ${bean.param}", PushManager.TAG)
            return
        }
        Handler(Looper.getMainLooper()).post {
            val pm = UnApplication.context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // isInteractive is false while the screen is off; the call page is started in both
            // cases, after the empty page when that one is needed.
            if (!pm.isInteractive) {
                UNEmptyRTCCallActivity.startActivity(null)
            }
            UnApplication.jumpToNewVideoActivity(message)
        }
    }
}
