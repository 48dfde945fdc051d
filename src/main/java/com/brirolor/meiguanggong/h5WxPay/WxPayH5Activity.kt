/*
 * Shows a payment page in a WebView and reports the outcome to the caller through the activity
 * result. The page URL comes from the launching intent's "url" extra and is loaded with a Referer
 * header. Links with http or https stay inside the WebView. Any other scheme that
 * AppUtil.isInstall accepts is opened in an external app, and the activity then finishes with
 * RESULT_OK. Main-frame load failures and HTTP 404 or 500 responses finish it with RESULT_ERROR
 * instead.
 */
package com.brirolor.meiguanggong.h5WxPay

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.brirolor.meiguanggong_.R
import com.brirolor.meiguanggong_.databinding.ActivityH5WxPayBinding
import com.un.mvvm.ui.BaseActivity
import com.un.utils_.AppUtil

class WxPayH5Activity : BaseActivity<ActivityH5WxPayBinding>() {

    /**
     * Created on first access in initView, with a fully transparent background so the root layout
     * shows through.
     */
    val webView: WebView by lazy{
        WebView(this).apply {
            setBackgroundColor(Color.argb(0,0,0,0))
        }
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_h5_wx_pay
    }

    override fun initData() {

    }

    override fun initView() {
        ui.rlRoot.addView(webView)
        // These headers go only to the single loadUrl call below.
        val heads= HashMap<String,String>()
        heads["Referer"] = "https://app.payhost.example"
        webView.settings.javaScriptEnabled = true
        // Only the error and hand-off branches below hide this indicator.
        loading.showLoading()
        webView.webViewClient = object : WebViewClient(){
            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Before API 23 every error reported here ends the page. From 23 on, only
                // main-frame errors do, so a failed image or script is ignored.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.M||request?.isForMainFrame == true){
                    loading.hideLoading()
                    setResult(RESULT_ERROR)
                    finish()
                }
            }
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                val statusCode=errorResponse?.statusCode
                // Only these two statuses end the page, whatever resource they belong to; a 403,
                // for example, leaves it open.
                if(statusCode==404||statusCode==500){
                    loading.hideLoading()
                    setResult(RESULT_ERROR)
                    finish()
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A request with no URL gets the default handling.
                val uri=request?.url?:return super.shouldOverrideUrlLoading(view, request)
                val mContext = this@WxPayH5Activity
                val intent= Intent(Intent.ACTION_VIEW,uri)
                // A custom scheme is handed out only when AppUtil.isInstall returns true for this
                // intent. Otherwise it goes back to the WebView's default handling.
                return if(uri.scheme == "http" || uri.scheme == "https" || !AppUtil.isInstall(intent, mContext)){
                    super.shouldOverrideUrlLoading(view, request)
                }else{
                    mContext.startActivity(intent)
                    mContext.loading.hideLoading()
                    // RESULT_OK here means the URL was handed to another app, not that the payment
                    // went through. Returning true stops the WebView loading the URL itself.
                    mContext.setResult(Activity.RESULT_OK)
                    mContext.finish()
                    true
                }
            }

        }
        // The launcher must supply the "url" extra; if it is absent, the !! throws before anything
        // loads.
        webView.loadUrl(intent.getStringExtra("url")!!, heads)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is detached from the layout before it is cleared and destroyed.
        ui.rlRoot.removeAllViews()
        webView.run {
            clearCache(true)
            clearHistory()
            stopLoading()
            destroy()
        }
    }

    companion object{
        /**
         * This differs from RESULT_OK (-1) and RESULT_CANCELED (0), so callers can tell a load
         * failure apart.
         */
        const val RESULT_ERROR = -100
    }
}
