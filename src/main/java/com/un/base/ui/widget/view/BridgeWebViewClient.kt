/*
 * Drives the web page's loading UI inside WebViewFragment, with all shared state living in the
 * fragment. onPageStarted shows the loading background and hides the failure page. onPageFinished
 * hides the background and cancels the fragment's timeout once progress reaches 100. Main-frame
 * errors bring the failure page back. It also cancels loads with certificate errors, copies zoom
 * changes into the fragment and opens one fixed package link in an external app. For other links
 * it asks fileUploadViewModel for a title and shows it in the header.
 */
package com.un.base.ui.widget.view

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.Observer
import com.github.lzyzsd.jsbridge.BridgeHelper
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.un.utils_.XLogUtils

/**
 * WebView 加载回调.
 */
class BridgeWebViewClient(view: BridgeWebView, val fragment: WebViewFragment) : BridgeHelper(view) {
    /**
     * A null or empty title leaves the header's visibility and text as they were, so the previous
     * title stays on screen.
     */
    private fun updatePageTitle(title: String?) {
        if (!title.isNullOrEmpty()) {
            fragment.ui.rlWebTitle.visibility = View.VISIBLE
            fragment.ui.rlWebTitle.setHeadTitle(title)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        XLogUtils.i("onPageFinished: 网页加载结束 $url", fragment.TAG)
        fragment.ui.ivLoadingBg.visibility = View.GONE
        // When progress is below 100 here, the timeout callbacks stay queued and can still fire
        // later.
        if (view?.progress == 100) {
            XLogUtils.i("onPageFinished: 在超时时间内加载进度达到100% 取消超时逻辑", fragment.TAG)
            // Passing null removes every pending callback and message on this handler, not just
            // the timeout one.
            fragment.timeoutHandler.removeCallbacksAndMessages(null)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        XLogUtils.i("onPageStarted: 网页开始加载 $url", fragment.TAG)
        // Hides any failure page left over from a previous load before the new one begins.
        fragment.ui.loadingPage.setIsShow(false)
        fragment.setUrlStartLoad(true)
        fragment.setH5CallLoadingState(false)
        fragment.ui.ivLoadingBg.visibility = View.VISIBLE
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // WebResourceError's errorCode and description need API 23, so older devices log only the
        // URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XLogUtils.i("onReceivedError: ${error?.errorCode} ${error?.description} ${request?.url}", fragment.TAG)
        } else {
            XLogUtils.i("onReceivedError: ${request?.url}", fragment.TAG)
        }
        //对于主页面的请求失败,显示出加载失败的界面
        if (request?.isForMainFrame == true) {
            XLogUtils.i("onReceivedError: 主界面请求失败,显示加载失败界面 ${request.url}", fragment.TAG)
            // The guard keeps repeated main-frame errors from setting the already visible failure
            // page again.
            if (!fragment.ui.loadingPage.isShow) {
                fragment.ui.loadingPage.setIsShow(true)
            }
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        XLogUtils.i("onReceivedHttpError: ${errorResponse?.reasonPhrase} ${errorResponse?.statusCode}", fragment.TAG)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Cancelling means a page with a bad certificate is never loaded, and no error page is
        // shown from here.
        handler?.cancel()//证书校验失败时取消加载
    }

    override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
        super.onScaleChanged(view, oldScale, newScale)
        fragment.textScale = newScale
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.url?.let { url ->
            if (url.toString() == "http://app-updates.example/Android/c-app-release.apk") {
                //交给系统浏览器打开安装包下载链接
                fragment.startActivity(Intent(Intent.ACTION_VIEW, url))
                // Returning true stops the WebView from loading the link itself.
                return true
            }
            //获取页面标题并显示
            fragment.fileUploadViewModel.getTitle(url.toString()).observe(fragment, Observer {
                updatePageTitle(it)
            })
            // Other links go to BridgeHelper, which decides whether they are bridge messages or
            // normal loads.
            return super.shouldOverrideUrlLoading(view, request)
        }
        return super.shouldOverrideUrlLoading(view, request)
    }
}
