package com.brirolor.meiguanggong.communicationTask

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonParser
import com.melledex.communication.network.WSResultInterface
import com.melledex.communication.utils.ConcatMsgHelper
import com.melledex.communication.websocket.CommunicationBootStrap
import com.un.base.config.userConfig
import com.un.base.deviceHandel.NeedRoom
import com.un.utils_.XLogUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * One open-door request over the websocket. It sends an "open_door" message (body: tid = taskId,
 * rId = room, senderId = user, receiverId = door machine) and waits for the server's
 * "open_door_result" message with the same tid: body.msgStatus 1 means opened, anything else
 * failed. No reply within the timeout, or a message that cannot be sent, counts as failed.
 * The result is reported once.
 */
class WsTask {
    private var taskId: String = ""
    private var equipmentId: String = ""
    private var room: NeedRoom? = null
    private var resultCallback: ((Boolean) -> Unit)? = null
    private val reported = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable = Runnable {
        XLogUtils.i("开门超时 tid=$taskId eqId=$equipmentId", TAG)
        report(false)
    }

    fun initNeededParams(taskId: String, equipmentId: String, room: NeedRoom?) {
        this.taskId = taskId
        this.equipmentId = equipmentId
        this.room = room
    }

    fun registerToWs(callback: (Boolean) -> Unit) {
        resultCallback = callback
        CommunicationBootStrap.instance.registerCallback(taskId, object : WSResultInterface {
            override fun onReceivedMsg(text: String) {
                // Other messages (calls, notices, other tasks' replies) pass by this task.
                val status = try {
                    val msg = JsonParser.parseString(text).asJsonObject
                    if (msg.get("msgType")?.asString != MSG_OPEN_DOOR_RESULT) return
                    val body = msg.get("body").asJsonObject
                    if (body.get("tid")?.asString != taskId) return
                    body.get("msgStatus")?.asInt
                } catch (e: Exception) {
                    return
                }
                XLogUtils.i("收到开门回复 tid=$taskId msgStatus=$status", TAG)
                report(status == 1)
            }

            override fun occurException(e: Exception) {
                report(false)
            }
        })
    }

    fun startTimeoutTimer() {
        handler.postDelayed(timeoutRunnable, OPEN_DOOR_TIMEOUT)
    }

    fun sendOpenDoor() {
        val msg = ConcatMsgHelper.ConcatToSendMsg(
            MSG_OPEN_DOOR,
            taskId,
            0,
            room?.roomID,
            userConfig.userId ?: "",
            equipmentId,
            0,
            null,
            true
        )
        try {
            CommunicationBootStrap.instance.sendWSMsg(msg)
        } catch (e: Exception) {
            XLogUtils.e("发送开门消息失败 tid=$taskId", e, TAG)
            report(false)
        }
    }

    fun unRegisterWs() {
        handler.removeCallbacks(timeoutRunnable)
        CommunicationBootStrap.instance.unRegisterCallback(taskId)
    }

    private fun report(success: Boolean) {
        if (!reported.compareAndSet(false, true)) return
        handler.removeCallbacks(timeoutRunnable)
        resultCallback?.invoke(success)
    }

    companion object {
        private const val TAG = "WsTask"
        const val MSG_OPEN_DOOR = "open_door"
        const val MSG_OPEN_DOOR_RESULT = "open_door_result"
        const val OPEN_DOOR_TIMEOUT = 10 * 1000L
    }
}
