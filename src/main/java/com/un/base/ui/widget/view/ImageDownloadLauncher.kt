/*
 * Downloads an image URL into a timestamped PNG in a subfolder of the public Pictures directory.
 * After a successful download it has the fragment scan the file into the media store. It then
 * answers the JS callback with success or failure JSON, so it must be called from a coroutine.
 */
package com.un.base.ui.widget.view

import android.os.Environment
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.un.base.utils.download.DownloadManager
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 图片下载启动器.
 */
class ImageDownloadLauncher(private val url: String, private val callBack: CallBackFunction, private val fragment: WebViewFragment) {
    suspend fun run() {
        // The download and file writes block, so they run on the IO dispatcher. The JS callback is
        // invoked on the main thread.
        withContext(Dispatchers.IO) {
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "mgg_pics"
            // Two downloads started in the same millisecond would get the same file name.
            val fileName = "IMG_${System.currentTimeMillis()}.png"
            val outFile = File(dir, fileName)
            val result = DownloadManager(1, false).download(url, outFile)
            // A null or blank result counts as failure; any other result is taken as the saved
            // file's path.
            if (result.isNullOrBlank()) {
                withContext(Dispatchers.Main) { callBack.onCallBack(WebViewFragment.resultFailJson()) }
            } else {
                // The scan uses the path returned by the download rather than outFile.
                fragment.scanMediaFile(File(result))
                withContext(Dispatchers.Main) { callBack.onCallBack(WebViewFragment.resultSuccessJson()) }
            }
        }
    }
}
