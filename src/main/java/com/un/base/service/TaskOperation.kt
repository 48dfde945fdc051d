/*
 * Lets a task run by the upload service drive its own notification: it is handed a TaskOperation
 * and changes the title, progress counts and end action through it.
 */
package com.un.base.service

import android.app.PendingIntent

/**
 * 后台任务对通知的操作：标题、进度（speedOfProgress / maxProgress），结束时点击通知打开的页面与提示。
 */
interface TaskOperation {
    var title: String
    var endIntent: PendingIntent?
    var endTip: String
    var maxProgress: Int
    var speedOfProgress: Int
}

/** 在 UploadService 中运行的任务，通过 TaskOperation 更新通知 */
fun interface RunTask {
    fun run(operation: TaskOperation)
}
