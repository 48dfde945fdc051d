/*
 * On a cancel push, logs param and asks the shared SDK instance to hang up with the reason
 * "call_cancel"; if there is no instance, nothing more happens.
 */
package com.brirolor.meiguanggong.push.messageHandle

import android.os.Handler
import android.os.Looper
import com.brirolor.meiguanggong.base.zhwebrtc.WebRTCManagerSDK
import com.brirolor.meiguanggong.push.MessageHandleInterface
import com.brirolor.meiguanggong.push.PushManager
import com.brirolor.meiguanggong.push.PushMessageBean
import com.un.utils_.XLogUtils

/**
 * 取消呼叫推送：对方已挂断，结束来电；通话页面在 onHangupCompleted 时关闭
 */
class CallCancelHandler : MessageHandleInterface {
    override fun handle(bean: PushMessageBean) {
        XLogUtils.i("取消呼叫推送 ${bean.param}", PushManager.TAG)
        // The hang-up runs on the main looper, not on the thread that delivered the push.
        Handler(Looper.getMainLooper()).post {
            WebRTCManagerSDK.getInstance()?.hangUp("call_cancel")
        }
    }
}
