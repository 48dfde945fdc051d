/*
 * Turns the list of VideoData emitted by a LiveData into a JSON list of entries tagged with
 * fileType "2". Each entry also carries the screenshot as videoCover, and the result goes to the
 * JS callback.
 */
package com.un.base.ui.widget.view

import androidx.lifecycle.Observer
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.un.base.vm.FileUploadViewModel
import com.un.utils_.toJsonString

/**
 * 选择视频结果观察者.
 */
class SelectVideoObserver<T>(private val function: CallBackFunction) : Observer<T> {
    override fun onChanged(t: T) {
        // The emitted value must be a List; anything else throws ClassCastException.
        val result = (t as List<FileUploadViewModel.VideoData>).map {
            mapOf(
                "fileUrl" to it.path,
                "fileType" to "2",
                "videoCover" to it.screenshot
            )
        }.toJsonString()
        function.onCallBack(result)
    }
}
