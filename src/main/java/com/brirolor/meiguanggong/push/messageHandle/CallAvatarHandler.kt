/*
 * Logs the whole param string under PushManager.TAG; nothing is parsed, stored or shown, so the
 * push has no visible effect.
 */
package com.brirolor.meiguanggong.push.messageHandle

import com.brirolor.meiguanggong.push.MessageHandleInterface
import com.brirolor.meiguanggong.push.PushManager
import com.brirolor.meiguanggong.push.PushMessageBean
import com.un.utils_.XLogUtils

/**
 * 来电抓拍图推送：app 里没有页面显示它，只记录日志
 */
class CallAvatarHandler : MessageHandleInterface {
    override fun handle(bean: PushMessageBean) {
        XLogUtils.i("来电抓拍图推送 ${bean.param}", PushManager.TAG)
    }
}
