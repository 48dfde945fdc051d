/*
 * Fallback handler: writes msgType and param to the info log under PushManager.TAG and does
 * nothing else, so unknown pushes are traced but not acted on.
 */
package com.brirolor.meiguanggong.push.messageHandle

import com.brirolor.meiguanggong.push.MessageHandleInterface
import com.brirolor.meiguanggong.push.PushManager
import com.brirolor.meiguanggong.push.PushMessageBean
import com.un.utils_.XLogUtils

/**
 * 默认消息处理器：没有对应处理器的消息只记录日志
 */
class DefMessageHandle : MessageHandleInterface {
    override fun handle(bean: PushMessageBean) {
        XLogUtils.i("默认消息处理 type = ${bean.msgType} param = ${bean.param}", PushManager.TAG)
    }
}
