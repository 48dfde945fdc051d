/*
 * Runs one upload task at a time on an IntentService worker thread while showing a foreground
 * progress notification. startTask stores the task in the shared currentTask and then starts the
 * service, so that order is required. onHandleIntent runs the task with the service as its
 * TaskOperation. The task's writes to title, maxProgress and speedOfProgress each redraw the
 * shared RemoteViews and re-post the notification. When the task returns, a separate completion
 * notification built from endTip and endIntent replaces the progress one, and currentTask is
 * cleared so another task may start.
 */
package com.un.base.service

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.un.base.R
import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.viewModel.ViewModelException
import com.un.utils_.ContextUtils

class UploadService : IntentService("UploadService"), TaskOperation {
    /**
     * The RemoteViews, the manager, the channel and the ongoing notification are each created on
     * first access and then reused. Later updates change the shared RemoteViews and re-post the
     * same Notification under NOTIFICATION_ID.
     */
    private val remoteViewsLazy = lazy {
        RemoteViews(applicationContext.packageName, R.layout.notification_upload_service)
    }

    private val notificationManagerLazy = lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    /**
     * Reading channelId creates the channel as a side effect. The progress notification reads it
     * on API 26+, so the channel exists before startForeground posts. Below API 26 it yields an
     * empty string that nothing reads.
     */
    private val channelIdLazy = lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel =
                NotificationChannel(CHANNEL_ID, "后台提交数据", NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
            notificationChannel.id
        } else {
            ""
        }
    }

    private val notificationLazy = lazy {
        NotificationCompat.Builder(applicationContext, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.app_icon)
            setWhen(System.currentTimeMillis())
            setContentIntent(createPendingIntent(2))
            setContent(remoteViews)
            priority = NotificationCompat.PRIORITY_MAX
            setOngoing(true)
            setTicker("正在提交")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setChannelId(channelId)
            }
        }.build()
    }

    /**
     * Each assignment writes the text into the shared RemoteViews and re-posts the ongoing
     * notification before storing the value.
     */
    override var title: String = ""
        set(value) {
            remoteViews.setTextViewText(R.id.tvTitle, value)
            notificationManager.notify(NOTIFICATION_ID, notification)
            field = value
        }
    /**
     * Records which task this instance ran, so onDestroy clears the shared currentTask only if no
     * newer task has replaced it.
     */
    @Volatile
    private var handledTask: Task? = null
    override var endIntent: PendingIntent? = null
    override var endTip: String = ""
    /**
     * Setting maxProgress and then speedOfProgress re-posts the notification twice, once per
     * setter.
     */
    override var maxProgress: Int = 0
        set(value) {
            field = value
            updateProgress()
        }
    override var speedOfProgress: Int = 0
        set(value) {
            field = value
            updateProgress()
        }

    fun showCompletionNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
        val notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID).apply {
            setSmallIcon(R.drawable.app_icon)
            setWhen(System.currentTimeMillis())
            // Falls back to the progress notification's content intent when no endIntent was set.
            setContentIntent(endIntent ?: createPendingIntent(2))
            priority = NotificationCompat.PRIORITY_MAX
            setOngoing(false)
            setTicker(endTip)
            setContentTitle(endTip)
            setContentText(endTip)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setChannelId(channelId)
            }
        }.build().apply {
            flags = flags or Notification.FLAG_AUTO_CANCEL
        }
        // The tag is the task name, which is still set here because onHandleIntent clears
        // currentTask only afterwards. Each distinct tag keeps its own completion notification.
        notificationManager.notify(currentTask?.taskName, COMPLETION_NOTIFICATION_ID, notification)
    }

    fun createPendingIntent(flags: Int): PendingIntent {
        return PendingIntent.getActivity(applicationContext, 1, Intent(), flags)
    }

    val channelId: String
        get() = channelIdLazy.value

    val notificationManager: NotificationManager
        get() = notificationManagerLazy.value

    val remoteViews: RemoteViews by remoteViewsLazy

    val notification: Notification by notificationLazy

    fun updateProgress() {
        // The bar is indeterminate whenever max and progress are equal, including both being 0
        // before the task sets a maximum. With max 50 and progress 20, it shows 20 of 50.
        remoteViews.setProgressBar(
            R.id.pb, maxProgress, speedOfProgress, maxProgress == speedOfProgress
        )
        notificationManager.notify(NOTIFICATION_ID, notification)
    }

    fun startForegroundNotification() {
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (currentTask === handledTask) {
            currentTask = null
        }
    }

    /**
     * The intent itself is ignored. The task is read from currentTask and receives this service as
     * its TaskOperation.
     */
    override fun onHandleIntent(intent: Intent?) {
        handledTask = currentTask
        currentTask?.run { task.run(this@UploadService) }
        showCompletionNotification()
        currentTask = null
    }

    /**
     * startForeground runs on every start command, before super queues the intent. On API 26+, a
     * service started with startForegroundService must do this promptly.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundNotification()
        return super.onStartCommand(intent, flags, startId)
    }

    companion object {
        private const val CHANNEL_ID = "com.un.base.service.UploadService"

        // Ongoing progress notification
        private const val NOTIFICATION_ID = 2021

        // Notification shown once the task has finished
        private const val COMPLETION_NOTIFICATION_ID = 2022

        /**
         * Shared between callers of startTask and the worker thread. It holds at most one task at
         * a time.
         */
        @Volatile
        private var currentTask: Task? = null


        /**
         * With no name, any held task counts. With a name, only a task of that name does.
         */
        fun isTaskRun(taskName: String? = null): Boolean {
            return if (taskName != null) {
                currentTask?.taskName == taskName
            } else {
                currentTask != null
            }
        }

        /**
         * Throws while a task is held. The task is stored before the service starts so that
         * onHandleIntent finds it.
         */
        fun startTask(taskName: String, task: RunTask) {
            if (currentTask != null) {
                throw ViewModelException(ErrorInfoBean("当前有上传任务正在进行中，请稍后再试。。。"))
            }
            currentTask = Task(taskName, task)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextUtils.getContext()
                    .startForegroundService(Intent(ContextUtils.getContext(), UploadService::class.java))
            } else {
                ContextUtils.getContext().startService(Intent(ContextUtils.getContext(), UploadService::class.java))
            }
        }
    }

    data class Task(val taskName: String, val task: RunTask)

}
