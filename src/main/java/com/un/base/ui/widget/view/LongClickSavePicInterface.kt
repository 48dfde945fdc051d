/*
 * Handles the save choice of the bottom sheet shown on a long press in the fragment's web view.
 * The hit-test result of that press carries the image address, which is handed to the fragment's
 * download.
 */
package com.un.base.ui.widget.view

import android.webkit.WebView
import com.un.base.ui.widget.dialog.SavePicFromBottomDialog

/**
 * 长按网页图片后底部弹窗的选择：保存到相册时下载长按的图片并存入系统相册。
 */
class LongClickSavePicInterface(private val fragment: WebViewFragment) : SavePicFromBottomDialog.SavePicInterface {
    override fun share() {
    }

    override fun saveToAlbum() {
        // Stops when the fragment has no web view; a missing or empty address is ignored too.
        val result: WebView.HitTestResult = fragment.getMyWebView()?.hitTestResult ?: return
        result.extra?.takeIf { it.isNotEmpty() }?.let { fragment.downloadPicture(it) }
    }

    override fun cancel() {
    }
}
