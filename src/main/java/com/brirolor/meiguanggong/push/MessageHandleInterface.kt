package com.brirolor.meiguanggong.push

/**
 * 推送消息处理器：PushManager 按 msgType 选出一个来处理消息
 */
interface MessageHandleInterface {
    fun handle(bean: PushMessageBean)
}
