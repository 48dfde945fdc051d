/*
 * Turns the list of file paths emitted by a LiveData into a JSON list of entries tagged with
 * fileType "1" and hands it to the JS callback.
 */
package com.un.base.ui.widget.view

import androidx.lifecycle.Observer
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.un.utils_.toJsonString

/**
 * 选择文件结果观察者.
 */
class SelectFileObserver<T>(private val function: CallBackFunction) : Observer<T> {
    override fun onChanged(t: T) {
        // The emitted value must be a List; anything else throws ClassCastException.
        val result = (t as List<String>).map {
            mapOf(
                "fileUrl" to it,
                "fileType" to "1"
            )
        }.toJsonString()
        function.onCallBack(result)
    }
}
