/*
 * Hands a video URL to the system DownloadManager, saving it as a timestamped file in a subfolder
 * of the public Pictures directory. A notification stays visible through and after the download.
 * Before enqueueing, it stores the JS callback and target path on the fragment's downloadReceiver
 * so that completion can be reported there. run returns as soon as the request is queued.
 */
package com.un.base.ui.widget.view

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.un.utils_.ContextUtils
import java.io.File

/**
 * 视频下载任务.
 */
class VideoDownloadTask(private val url: String, private val extension: String, private val fragment: WebViewFragment, private val callBack: CallBackFunction) {
    fun run() {
        val uri = Uri.parse(url)
        val rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "mgg_pics"
        // With extension "mp4" this gives VIDEO_<millis>.mp4.
        val localPath = "VIDEO_${System.currentTimeMillis()}.${extension}"
        val outUri = Uri.fromFile(File(rootPath, localPath))
        val request = DownloadManager.Request(uri)
        val dm: DownloadManager = ContextUtils.getContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        request.setDestinationUri(outUri)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setMimeType("video/*")
        // These are set before enqueue so the receiver has them when the download ends; a later
        // call replaces both values.
        fragment.downloadReceiver.jsCallBack = callBack
        fragment.downloadReceiver.filePath = outUri.path
        dm.enqueue(request)
    }
}
