/*
 * Sends open-door commands through one WsTask per equipment id and folds the replies into a single
 * result. Each reply reaches wsOpenReply, which updates the shared openCallback, expectedReplies
 * and replyCount, calls any per-call callback, then unregisters its task. newOpenDoor and
 * newOpenDoorSingle reset that state, so starting a new batch replaces one that is still waiting.
 */
package com.un.base.deviceHandel

import com.brirolor.meiguanggong.communicationTask.WsTask
import com.un.utils_.XLogUtils
import java.util.UUID

class UNDeviceOpenHandel {

    var openCallback: UNOpenDoorCallBack? = null
    private var expectedReplies: Int = 0
    private var replyCount: Int = 0

    /**
     * Ws开门(群组)
     */
    fun openDoorWs(
        roomData: NeedRoom?,
        equipmentId: String,
        openDoorCallBack: UNOpenDoorCallBack?
    ) {
        XLogUtils.i("wsUNOpenDoor userConfig.appOpenDoorCount++")
        val wsTask = WsTask()
        val taskId = UUID.randomUUID().toString()
        wsTask.initNeededParams(taskId, equipmentId, roomData)
        // Registration comes before sendOpenDoor, so the reply handler is already in place when
        // the command goes out.
        wsTask.registerToWs { success ->
            wsOpenReply(success, openDoorCallBack, wsTask)
        }
        wsTask.startTimeoutTimer()
        wsTask.sendOpenDoor()
    }

    /**
     * Ws开门(单个)
     */
    fun openDoorSingleWs(
        roomData: NeedRoom?,
        equipmentId: String,
        openDoorCallBack: UNOpenDoorCallBack?
    ) {
        openDoorWs(roomData, equipmentId, openDoorCallBack)
    }

    fun equipmentOpenDoor( room: NeedRoom?,equipId: String,callback: UNOpenDoorCallBack?){
        openDoorWs( room, equipId, callback)
    }

    fun equipmentOpenDoorSingle( room: NeedRoom?,equipmentId: String,callback: UNOpenDoorCallBack?){
        openDoorSingleWs( room, equipmentId, callback)
    }

    @Deprecated("")
    fun newOpenDoor(room: NeedRoom,equipIds: List<String>, callback: UNOpenDoorCallBack){
        openCallback = callback
        expectedReplies = equipIds.size
        replyCount = 0
        // Per-call callbacks are null here, so only openCallback reports. With 3 ids, the first
        // success reports true; otherwise the third failure reports false. An empty list sends
        // nothing and never reports.
        equipIds.forEach {
            equipmentOpenDoor(room,it,null)
        }
    }

    fun newOpenDoorSingle(room: NeedRoom,equipmentId: String,callback: UNOpenDoorCallBack){
        openCallback = callback
        expectedReplies = 1
        replyCount = 0
        equipmentOpenDoorSingle(room,equipmentId,null)
    }

    /**
     * A success reports true and clears openCallback, so later replies from the same batch are
     * dropped.
     */
    fun openReply(success: Boolean){
        val openDoorCallBack = openCallback ?: return
        if (success) {
            openDoorCallBack.openCallBack(true)
            openCallback = null
        } else {
            // 记录收到开锁失败的回复
            if (++replyCount == expectedReplies) {
                // 所有设备均回复开锁失败，触发失败回调
                openDoorCallBack.openCallBack(false)
                openCallback = null
            }
        }
    }

    fun wsOpenReply(success: Boolean, callback: UNOpenDoorCallBack?,task: WsTask){
        openReply(success)
        callback?.openCallBack(success)
        task.unRegisterWs()
    }

    interface UNOpenDoorCallBack {
        fun openCallBack(success: Boolean)
    }

}
