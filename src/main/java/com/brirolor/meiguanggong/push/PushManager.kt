/*
 * Routes pass-through push messages to a handler chosen by message type. A raw JSON string is
 * parsed into a PushMessageBean and passed to the bean overload, which looks the type up in a
 * fixed map of three handlers. A message with a registered type is dropped once it is 30 seconds
 * old. Any other type goes to the default handler regardless of age.
 */
package com.brirolor.meiguanggong.push

import com.brirolor.meiguanggong.push.messageHandle.CallAvatarHandler
import com.brirolor.meiguanggong.push.messageHandle.CallCancelHandler
import com.brirolor.meiguanggong.push.messageHandle.CallPhonePushManager
import com.brirolor.meiguanggong.push.messageHandle.DefMessageHandle
import com.un.utils_.XLogUtils
import com.un.utils_.toJsonString

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * 消息处理类:
 * 1.可以根据消息来做一些操作
 */


class PushManager {
    /**
     * Compares the current time with the bean's millisecond timestamp. A message 30000 ms or more
     * old is overdue, while one 29999 ms old is still handled. A timestamp of 0 is treated as
     * expired.
     */
    fun isOverdue(bean: PushMessageBean):Boolean{
        return Date().time - bean.timestamp >= 30000
    }
    /**
     * Declared before init so the map already exists when the init block fills it, since Kotlin
     * runs initializers in textual order.
     */
    private val messageHandlers = HashMap<String,MessageHandleInterface>()
    init {
        messageHandlers[MGG_CALL] = CallPhonePushManager()
        messageHandlers[MSG_CALL_AVATAR] = CallAvatarHandler()
        messageHandlers[MSG_CALL_CANCEL] = CallCancelHandler()
    }
    private val defaultHandler = DefMessageHandle()

    companion object {
        // by lazy builds the manager, and with it the handler map, on first access; lazy is
        // synchronized by default.
        val instance:PushManager by lazy { PushManager() }
        const val TAG = "zbv_push"
        const val MGG_CALL = "call"
        const val MSG_CALL_AVATAR = "msg_im_thumb"
        const val MSG_CALL_CANCEL = "call_cancel"
    }

    fun handleMessage(transmissionMsg:String){
        try {
            val jsonObject = JSONObject(transmissionMsg)
            // "param" is required: getString throws JSONException when it is absent, and the catch
            // below only logs and drops the message.
            val msg = jsonObject.getString("param")
            val timeStamp = jsonObject.optLong("timeStamp")
            val pushVoipType = jsonObject.optString("msgType")
            // timeStamp is read as seconds and scaled to milliseconds, so 1700000000 becomes
            // 1700000000000. A missing timeStamp gives 0, which a registered handler's age check
            // then rejects.
            handleMessage(PushMessageBean(timeStamp.toInt() * 1000L, msg, pushVoipType))
        } catch (e: JSONException) {
            XLogUtils.i("推送消息 handleMessage JSONException for $transmissionMsg",TAG)
        }
    }
    fun handleMessage(pushMessageBean: PushMessageBean){
        XLogUtils.i("推送消息 handleMessage = ${pushMessageBean.toJsonString()}",TAG)

        // An overdue message with a registered type returns here without reaching the default
        // handler. The elvis fallback runs when the map has no entry for msgType, including the
        // empty type produced by a missing msgType field.
        messageHandlers[pushMessageBean.msgType]?.let {
            //处理过期推送消息
            if(isOverdue(pushMessageBean)){
                XLogUtils.i("拦截推送消息因为超时21秒 type = ${pushMessageBean.msgType}",TAG)
                return
            }
            it.handle(pushMessageBean)
        }?: let {
            XLogUtils.i("handleMessage: ${pushMessageBean.msgType} 没有获取到对应的消息处理器,走默认消息处理器",TAG)
            defaultHandler.handle(pushMessageBean)
        }

    }
}
