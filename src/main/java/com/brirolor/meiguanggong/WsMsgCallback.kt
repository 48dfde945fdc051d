package com.brirolor.meiguanggong

import android.os.Handler
import android.os.Looper
import com.brirolor.meiguanggong.communicationTask.Message
import com.google.gson.Gson
import com.melledex.communication.network.WSMsgInterface
import com.un.utils_.XLogUtils

/**
 * The global websocket receiver: reads each message into a Message and, for an incoming call,
 * opens the call page on the main thread.
 */
class WsMsgCallback : WSMsgInterface {
    override fun onReceivedMsg(text: String) {
        val message = try {
            Gson().fromJson(text, Message::class.java)
        } catch (e: Exception) {
            XLogUtils.e("onReceivedMsg: 解析消息报错 $text", e, TAG)
            return
        }
        if (message?.msgType == MSG_TYPE_CALL && message.body != null) {
            Handler(Looper.getMainLooper()).post { UnApplication.jumpToNewVideoActivity(message) }
        }
    }

    companion object {
        private const val TAG = "WsMsgCallback"
        const val MSG_TYPE_CALL = "call"
    }
}
