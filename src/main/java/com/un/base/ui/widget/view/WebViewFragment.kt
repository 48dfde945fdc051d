/*
 * Hosts a BridgeWebView that loads a URL handed in through fragment arguments and lets page script
 * reach native features through named bridge handlers. initData builds and configures the WebView,
 * starts the first load under a 15-second loading timeout, and registers every handler. Each
 * register method only binds a name to a private handle method, which parses the JSON payload and
 * either answers through the CallBackFunction or later calls a page function by name with
 * callHandler. Handlers share fragment state such as myWebView, url, filePathCallback, the loading
 * flags, shakeListener and webEvents. destroy undoes what initData set up: the EventBus
 * registration, the download receiver and the WebView.
 */
package com.un.base.ui.widget.view

import android.app.Activity
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.brirolor.meiguanggong.wxapi.WeChatUtils
import com.to.aboomy.pager2banner.IndicatorView
import com.un.base.R
import com.un.base.RouteUtil
import com.un.base.config.loginConfig
import com.un.base.config.userConfig
import com.un.base.databinding.FragmentGuidingLayoutBinding
import com.un.base.loginManager.loginOperate
import com.un.base.network.http.GlideApp
import com.un.base.ui.widget.dialog.ListDialog
import com.un.base.ui.widget.dialog.SavePicFromBottomDialog
import com.un.base.ui.widget.utils.getStatusBarHeight
import com.un.base.umeng.UmengUitl
import com.un.base.utils.H5EventBean
import com.un.base.utils.TakePhotoUtil
import com.un.base.utils.resString
import com.un.base.utils.src
import com.un.base.vm.FileUploadViewModel
import com.un.map.MapAggregate
import com.un.map.MarkerBean
import com.un.mvvm.route.FRoute
import com.un.mvvm.ui.BaseFragment
import com.un.mvvm.ui.util.onClick
import com.un.mvvm.ui.util.startActivityIntent
import com.un.share.ShareClient
import com.un.share.WebShareDialog
import com.un.utils_.AndroidDeviceInfoUtil
import com.un.utils_.ContextUtils
import com.un.utils_.MyLiveData
import com.un.utils_.ShakeListener
import com.un.utils_.ThreadManager
import com.un.utils_.ToastUtil
import com.un.utils_.XLogUtils
import com.un.utils_.dp
import com.un.utils_.gson
import com.un.utils_.toJsonString
import com.un.utils_.toast
import unnamed.getStoragePermissions
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 浏览器的fragment
 */
open class WebViewFragment : BaseFragment<FragmentGuidingLayoutBinding>() {

    /**
     * Holds state shared by every instance: the extra handler list, the result-code JSON helpers
     * and the argument-packing factory.
     */
    companion object {

        /**
         * Built only on the first read of Funregisters, then reused by every fragment instance in
         * the process, so all pages get the same extra handlers.
         */
        private val funRegisters =
            lazy { createFunRegisters() }

        val Funregisters
            get() = funRegisters.value

        /** 结果码为 2 的回调数据 */
        fun resultFailJson(): String = JsCallResult(2).toJsonString()

        /** 结果码为 1 的回调数据 */
        fun resultSuccessJson(): String = JsCallResult(1).toJsonString()

        /**
         * Writes the keys "url", "title", "showBack" and "isCustomer" that initView reads back. It
         * never writes "isShowTitle", so fragments made here fall back to showing the title bar.
         */
        fun newInstance(url: String ,
                        title: String? = null ,
                        showBack: Boolean = true ,
                        isCustomer: Boolean = false): WebViewFragment {
            XLogUtils.d("url=$url,title=$title,showBack=$showBack" , "WebViewFragment")
            val frag = WebViewFragment()
            val data = Bundle()
            data.putString("url" , url)
            data.putString("title" , title)
            data.putBoolean("showBack" , showBack)
            data.putBoolean("isCustomer" , isCustomer)
            frag.arguments = data
            return frag
        }
    }

    /**
     * EventBus is unregistered before the WebView is torn down, so no onEvent call can reach a
     * destroyed view. The WebView is removed from its parent before destroy(). unregisterReceiver
     * expects the receiver that registerDownloadReceiver added in initData.
     */
    override fun destroy() {
        super.destroy()
        EventBus.getDefault().unregister(this)
        ui.webViewLayout.removeAllViews()
        myWebView?.let {
            it.clearCache(true)
            it.clearHistory()
            it.stopLoading()
            it.destroy()
        }
        myWebView = null
        shakeListener?.release()
        shakeListener = null
        context?.unregisterReceiver(downloadReceiver)
    }

    /**
     * showLoadingState posts the delayed message. If no newer call cancels it first, this swaps
     * the loading background for loadingPage, whose tvReLoad button reloads the page. The message
     * code is ignored, so any message posted here triggers the same switch.
     */
    val timeoutHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            ui.ivLoadingBg.visibility = View.GONE
            ui.loadingPage.setIsShow(true)
        }
    }

    /**
     * Set while an HTML video is full screen. onShowCustomView uses a non-null value to refuse a
     * second full-screen view.
     */
    private var videoView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    private var myWebView: BridgeWebView? = null
    private var url: String? = null
    /**
     * Stored by onShowFileChooser. It must be answered exactly once, by handleFileChooserResult or
     * by the permission-denied branch, or the page's file input stays blocked.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private var hitTestResult: WebView.HitTestResult? = null
    /**
     * Changed only through setUrlStartLoad. onProgressChanged hides the loading background at 100%
     * only while it is true.
     */
    private var urlStartLoad = false

    private var shakeListener: ShakeListener? = null
    /**
     * Becomes true the first time the page calls jsCall_loadingPage. From then on, reaching 100%
     * progress no longer hides the loading background by itself.
     */
    private var h5CallLoadingState = false

    val fileUploadViewModel by lazy {
        viewModelProvider.get(FileUploadViewModel::class.java)
    }

    /**
     * Assigned only in initData, to the first URL loaded. justChangeUrl compares against it.
     */
    private var lastUrl: String? = null
    /**
     * Holds visibility rather than login: onHiddenChanged stores !hidden. The observers added for
     * page event types 1 and 3 react to false and true.
     */
    private val loginState = MyLiveData<Boolean>()

    //系统下载广播接收器
    val downloadReceiver by lazy { DownloadCompleteReceiver() }

    /**
     * 记录当前 WebView 中的事件
     */
    private val webEvents = arrayListOf<WebEventBean>()

    /** 记录当前Webview的缩放比例 */
    var textScale: Float = 0f
        get() {
            // A zero field means the value has not been set, so the WebView's current scale is
            // used, or 0 when there is no WebView. Once a non-zero value is assigned, it is
            // returned as is.
            if (field == 0F) {
                return myWebView?.scale ?: field
            }
            return field
        }

    override fun setLayoutId(): Int {
        return R.layout.fragment_guiding_layout
    }

    /**
     * Runs the whole setup. If context is null no WebView is created, and every handler
     * registration and load step below is skipped.
     */
    override fun initData() {
        //初始化EventBus
        EventBus.getDefault().register(this)
        ui.loadingPage.setIsShow(false)
        ui.ivLoadingBg.visibility = View.VISIBLE
        myWebView = context?.let { BridgeWebView(it) }
        //webview存在的情况下
        myWebView?.let { webView ->
            webView.settings.run {
                // Appends a marker to the default user agent so pages can tell they run inside the
                // app.
                userAgentString = userAgentString + " UNMGG"
            }
            // Colour 0 is fully transparent, so the layout behind the WebView shows until the page
            // paints.
            webView.setBackgroundColor(0);
            // 设置滚动条
            webView.isVerticalScrollBarEnabled = true
            webView.setLayerType(View.LAYER_TYPE_HARDWARE , null)
            ui.webViewLayout.addView(webView)
            // Wide viewport together with overview mode fits the page to the screen width.
            // textZoom 100 keeps the system font-size setting from rescaling page text.
            webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            webView.settings.useWideViewPort = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.textZoom = 100
            webView.settings.loadsImagesAutomatically = true
            webView.settings.blockNetworkImage = false
            // Compatibility mode lets an https page still load some http subresources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.settings.mixedContentMode =
                    WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            webView.settings.domStorageEnabled = true
            webView.webViewClient = createBridgeClient(webView)

            webView.webChromeClient = webChromeClient

            // Reads longClick once here, so setLongClick only has an effect if it is called before
            // initData.
            webView.setOnLongClickListener(getLongClick())
            webView.settings.setAppCacheEnabled(false)
            webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
            // getUrl() returns url, which initView reads from arguments or setUrl assigns. Nothing
            // is loaded when it is null or empty. showLoadingState runs before loadUrl so the
            // timeout covers the whole load.
            getUrl()?.takeIf {
                it.isNotEmpty()
            }?.apply {
                lastUrl = getUrl()
                showLoadingState()
                webView.loadUrl(this)
            }
            WebView.setWebContentsDebuggingEnabled(false)
            //导航条配置
            registerNavigationBarHandler()

            //关闭webView当前页面
            jsCallCloseWebView()
            //设备信息
            registerDeviceInfoHandler()

            registerAuthStatusHandler()

            //SDK方法默认回调
            registerDefaultHandler()
            //callPhone
            callPhone()
            //注册微信wxapp跳转的native方法
            registerWxappHandler()
            //分享
            registerShareHandler()
            //其他方法注册
            registerFunRegisters()
            //页面路由
            registerStartPageRoute()
            //弹窗路由
            registerDialogRoute()
            //注册摇一摇方法
            registerShakeHandler()
            //设置结果
            jsCallResult()
            //注册系统下载
            registerDownloadReceiver()
            //注册保存到系统相册
            registerSaveToPhotoHandler()
            //返回
            jsCallGoBack()
            //页面加载状态
            jsCallLoadingPage()
            //地图标记
            jsCallStartMapMarker()
            //选择文件
            jsCallSelectFile()
            //登出
            jsCallLogout()
            //页面生命周期监听
            jsCallOnViewPageEvent()
            //页面生命周期发送
            jsCallOnViewPageEventSend()


            jsCallShowAd()
            //登录状态监听
            loginConfig.loginLiveData.observe(this) {
                // Reloads after login only once the loading background is already hidden, meaning
                // the first load finished or timed out. A login that arrives while still loading
                // does not start a second load.
                if (it == true && ui.ivLoadingBg.visibility == View.GONE) {
                    showLoadingState()
                    webView.reload()
                    ui.ivLoadingBg.visibility = View.VISIBLE
                }
            }
            // This reload button belongs to the loadingPage that the timeout or jsCall_loadingPage
            // state -1 shows.
            ui.loadingPage.tvReLoad.onClick {
                showLoadingState()
                webView.reload()
                ui.ivLoadingBg.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the launch arguments into url and the title bar. A missing title is looked up
     * asynchronously from the URL, and the result arrives through handleTitleChange.
     */
    override fun initView() {
        // Customer-service pages report a page-start analytics event; onHiddenChanged repeats it
        // each time the fragment is shown again.
        arguments?.getBoolean("isCustomer")?.apply {
            if (this) {
                UmengUitl.onFragmentStartIfNeedEnd("客服页面")
            }
        }
        url = arguments?.getString("url")
        XLogUtils.i("initView: url = ${url}" , TAG)
        var title: String? = arguments?.getString("title")
        val isShowBack = arguments?.getBoolean("showBack" , true) ?: true
        // newInstance never stores this key, so it is true unless a caller built the arguments
        // itself.
        val isShowTitle = arguments?.getBoolean("isShowTitle" , true) ?: true
        ui.rlWebTitle.visibility =
            if (isShowTitle) View.VISIBLE else View.GONE
        if (title.isNullOrEmpty()) {
            url?.let { url ->
                fileUploadViewModel.getTitle(url).observe(this) {
                    handleTitleChange(this , it)
                }
            }
        } else {
            ui.rlWebTitle.setHeadTitle(title)
        }

        ui.rlWebTitle.frame.visibility = if (isShowBack) View.VISIBLE else View.GONE
        ui.rlWebTitle.frame.setOnClickListener {
            handleBackClick(this , it)
        }
    }

    /**
     * Ignores null or empty results so an earlier title is not blanked.
     */
    private fun handleTitleChange(fragment: WebViewFragment , title: String?) {
        if (!title.isNullOrEmpty()) {
            fragment.ui.rlWebTitle.setHeadTitle(title)
        }
    }

    /**
     * Steps back through WebView history when there is any. Otherwise it closes the hosting
     * activity.
     */
    private fun handleBackClick(fragment: WebViewFragment , view: View) {
        if (!fragment.goBack()) {
            fragment.activity?.finish()
        }
    }

    /** 注册设备信息 */
    private fun registerDeviceInfoHandler() {
        // When the fragment is not attached yet, this handler is never registered for this
        // WebView.
        if (!isAdded){
            XLogUtils.d("======jsCall_getAppDeviceInfo do not attach activity=====")
            return
        }
        myWebView?.registerHandler("jsCall_getAppDeviceInfo") { data: String? ,
                                                                function: CallBackFunction ,
            ->
            handleGetAppDeviceInfo(this , data , function)
        }
    }

    /**
     * Pixel sizes are divided by textScale to turn them into page units. Example: 60.dp on a
     * density-3 screen is 180 px, and with scale 3.0 that reports 60. navigationBarHeight is
     * truncated to an Int, while the other sizes stay floats.
     */
    private fun handleGetAppDeviceInfo(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        XLogUtils.d("======jsCall_getAppDeviceInfo=====$data")
        val jsonObj = JsonObject()
        jsonObj.addProperty("platform" , "android")
        jsonObj.addProperty("osVersion" , "Android_${Build.VERSION.RELEASE}")
        jsonObj.addProperty("osModel" , "${Build.BRAND}_${Build.MODEL}")
        // If versionName is null, Gson stores a JSON null for appVersion.
        jsonObj.addProperty(
            "appVersion" ,
            ContextUtils.getContext().packageManager?.getPackageInfo(ContextUtils.getContext().packageName , 0)?.versionName
        )
        jsonObj.addProperty(
            "screenStatusBarHeight" ,
            ContextUtils.getContext().getStatusBarHeight() / fragment.textScale//状态栏高度
        )
        // Always reported as 0; no bottom safe-area inset is measured.
        jsonObj.addProperty(
            "screenTabbarSafeHeight" ,
            0
        )//底边安全区域
        jsonObj.addProperty("navigationBarHeight" , (60.dp / fragment.textScale).toInt())//导航条高度
        // The measured sizes are 0 until the WebView has gone through layout.
        jsonObj.addProperty("webviewHeight" , (fragment.myWebView?.measuredHeight ?: 0) / fragment.textScale)
        jsonObj.addProperty("webviewWidth" , (fragment.myWebView?.measuredWidth ?: 0) / fragment.textScale)
        jsonObj.addProperty("apiVersion" , 15)
        jsonObj.addProperty("lang" , AndroidDeviceInfoUtil.getLanguage())
        XLogUtils.d("======jsonObj=====$jsonObj")
        function.onCallBack(jsonObj.toString())
    }

    fun getMyWebView(): BridgeWebView? {
        return myWebView
    }

    /**
     * Replaces only the reference. Handlers already registered stay on the previous WebView.
     */
    fun setMyWebView(view: BridgeWebView?) {
        myWebView = view
    }

    private fun createBridgeClient(webView: BridgeWebView) = BridgeWebViewClient(webView , this)

    /**
     * EventBus delivers this on the main thread to every registered WebViewFragment, including the
     * one whose page posted the event. Each matching subscription is called with {"eventType":n}
     * and no reply handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: H5EventBean) {
        // 通知 H5 已注册的对应事件
        val eventList = webEvents.filter { it.type == event.eventType }
        eventList.forEach {
            myWebView?.callHandler(
                it.functionName ,
                JSONObject()
                    .put("eventType" , it.type)
                    .toString() ,
                null
            )
        }
    }


    /**
     * 注册分享回调事件
     */
    private fun registerShareHandler() {
        this.myWebView?.registerHandler("callShare") { data: String? ,
                                                       callBackFunction: CallBackFunction ,
            ->
            handleShare(this , data , callBackFunction)
        }
    }

    /**
     * Type 1 becomes a text share (ShareBean.type 0). Type 2 becomes an image-and-link share and
     * is acknowledged at once, so that page gets two replies: the acknowledgement and then the
     * share state. Any other type shows a toast and never replies.
     */
    private fun handleShare(
        fragment: WebViewFragment ,
        data: String? ,
        callback: CallBackFunction
    ) {
        // A null or malformed payload, or a missing "type" or, for type 1, "text", throws here. It
        // is only logged and the page gets no reply.
        try {
            XLogUtils.d("jsCall_share data = $data")
            val json = JSONObject(data)
            val shareType = json.getInt("type")   //1-文本分享；2-图文分享
            val shareTypeListJson = json.optJSONArray("shareTypeList")

            val shareFragment = WebShareDialog()
            val wRequest: ShareClient.ShareBean = ShareClient.ShareBean()

            when (shareType) {
                1 -> {
                    //文本分享
                    val shareText = json.getString("text")//内容
                    wRequest.type = 0
                    wRequest.text = shareText
                }

                2 -> {
                    //图文分享
                    val shareTitle = json.optString("title") //标题
                    val shareDescription = json.optString("description") //描述
                    val shareUrl = json.optString("webpageUrl") //跳转地址
                    val shareImageUrl = json.optString("imageUrl")//缩略图地址

                    wRequest.type = 2
                    wRequest.title = shareTitle
                    wRequest.desc = shareDescription
                    wRequest.webpageUrl = shareUrl
                    wRequest.imageUrl = shareImageUrl
                    callback.onCallBack("Native已收到消息！") //仅图文分享需要先回调
                }

                else -> {
                    toast(resString(R.string.share_exception))
                    return
                }
            }

            // Share outcome codes sent as {"shareState":n}: 1 success, 2 cancel, 3 error.
            shareFragment.needParams(wRequest , shareTypeListJson , object : ShareClient.ShareEvent {
                override fun onSuccess() {
                    toast(resString(R.string.share_success))
                    jsShareCallback(1)

                }

                override fun onError(error: String) {
                    toast(resString(R.string.share_failure))
                    jsShareCallback(3)
                }

                override fun onCancel() {
                    toast(resString(R.string.share_cancel))
                    jsShareCallback(2)
                }

                fun jsShareCallback(shareState: Int) {
                    val jsonObj = JSONObject()
                    jsonObj.put("shareState" , shareState)
                    callback.onCallBack(jsonObj.toString()) //Native处理完事情后回调js方法，需要传值时通过参数data传入
                }
            })
            //分享按钮监听事件
            val clickEventName = json.optString("tapShareEventCallbackName")
            // When the page names a function, it is called each time a share button in the dialog
            // is tapped, before any outcome is known.
            if (clickEventName.isNotEmpty()) {
                shareFragment.setOnClickListener {
                    myWebView?.callHandler(clickEventName , null , null)
                }
            }
            shareFragment.show(fragment.childFragmentManager , WebShareDialog::class.java.simpleName)
        } catch (e: Exception) {
            XLogUtils.e("jsonerror" , e)
        }
    }

    /**
     * 注册跳转微信小程序的回调函数
     */
    private fun registerWxappHandler() {
        this.myWebView?.registerHandler("callWxapp") { data: String? ,
                                                       callBackFunction: CallBackFunction ,
            ->
            handleCallWxapp(this , data , callBackFunction)
        }
    }

    /**
     * Only type 0, the default, opens a WeChat mini program. Other types do nothing. Either way
     * the page gets no reply, and a missing "path" or "userName" is only logged.
     */
    private fun handleCallWxapp(fragment: WebViewFragment ,
                                data: String? ,
                                callBack: CallBackFunction) {
        XLogUtils.d("callWxapp data = $data")
        try {
            val json = JSONObject(data)
            val path = json.getString("path") //小程序页面路径
            val xappid = json.getString("userName") //小程序原始id
            val type = json.optInt("type" , 0)
            //调用跳转微信小程序方法
            if (type == 0) {
                fragment.context?.let {
                    WeChatUtils.getInstance().jumpToChiTuMaMiniProgram(it , xappid , path)
                }
            }
        } catch (e: Exception) {
            XLogUtils.e("jsonerror" , e)
        }
    }

    /**
     * 申请存储权限，通过后打开文件选择
     */

    private fun requestStoragePermission() {
        // On grant the system picker opens. On denial the WebView's file callback gets null so the
        // page's file input is released, but filePathCallback itself keeps its old value.
        PermissionsUtil.requestPermission(activity , object : PermissionListener {
            override fun permissionGranted(permissions: Array<String>) {
                openFilePicker()
            }

            override fun permissionDenied(permission: Array<String>) {
                ToastUtil.show(this@WebViewFragment.context ,
                               this@WebViewFragment.resources
                                   .getString(R.string.permission_deny))
                filePathCallback?.onReceiveValue(null)
            }
        } , *getStoragePermissions())
    }

    /**
     * 注册用户权限
     */
    private fun registerAuthStatusHandler() {
        myWebView?.registerHandler("jsCall_getAppAuthStatus") { data: String? ,
                                                                function: CallBackFunction ,
            ->
            handleGetAppAuthStatus(data , function)
        }
    }

    private fun handleGetAppAuthStatus(data: String? , function: CallBackFunction) {
        XLogUtils.d("======jsCall_getAppAuthStatus=====$data")
        // 是否登录  0未登录 1：已登录
        val isLogin = if (loginConfig.login) "1" else "0"
        val jsonObj = JsonObject()
        jsonObj.addProperty("osType" , "android")
        jsonObj.addProperty("isLogined" , isLogin)
        // Only a page on the host that the app opened gets the user's token, id and phone.
        if (loginConfig.login && Uri.parse(myWebView?.url ?: "").host == Uri.parse(url ?: "").host) {
            jsonObj.addProperty("userName" , userConfig.userName)
            jsonObj.addProperty("nickName" , userConfig.userNick)
            jsonObj.addProperty("uid" , userConfig.userId)
            jsonObj.addProperty("accessToken" , loginConfig.accessToken)
            // True only when memberType equals 4.
            jsonObj.addProperty("isMUVip" , userConfig.memberType == 4)
            jsonObj.addProperty("phoneNumber" , userConfig.mobile)
        }
        // 不把 accessToken 等用户信息写入日志
        XLogUtils.d("======jsonObj=====isLogined=$isLogin")
        //回调状态给H5
        function.onCallBack(jsonObj.toString())
    }

    /**
     * H5 注册方法回调
     */
    private fun initOtherFun(
        fragment: WebViewFragment ,
        funRegister: WebViewFunRegister ,
        data: String? ,
        function: CallBackFunction ,
    ) {
        XLogUtils.i(
            "initOtherFun:注册方法调用,传递数据: $data, addStatus = ${fragment.isAdded}, detachStatus = ${fragment.isDetached}" ,
            fragment.TAG
        )
        val fragmentManager = fragment.parentFragmentManager
        funRegister.funHandle(fragmentManager ,
                              data) {
            //将逻辑层处理结果回调给JS
            function.onCallBack(it)
        }
    }


    /**
     * Registers each shared entry under the name it reports. The elvis return stops the loop once
     * the WebView is null.
     */
    private fun registerFunRegisters() {
        Funregisters.forEach { funRegister ->
            myWebView?.registerHandler(funRegister.funName()) { data , function ->
                initOtherFun(this , funRegister , data , function)
            } ?: return
        }
    }

    /**
     * 注册系统下载
     */
    private fun registerDownloadReceiver() {
        // Listens for system download-complete broadcasts. The receiver only acts once its
        // jsCallBack or filePath has been set.
        val intentFilter = IntentFilter()
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        context?.registerReceiver(downloadReceiver , intentFilter)
    }

    /**
     * 注册保存到系统相册
     */
    private fun registerSaveToPhotoHandler() {
        this.myWebView?.registerHandler("jsCall_saveToSystemPhoto") { data , function ->
            handleSaveToSystemPhoto(this , data , function)
        }
    }

    /**
     * contentType 1 saves an image and 2 saves a video, with the file format defaulting to "mp4".
     * Any other value replies {"result":5}. A parse failure replies with the plain string "3", not
     * a JsCallResult object.
     */
    private fun handleSaveToSystemPhoto(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction) {
        try {
            val json = JSONObject(data)
            val type: Int = json.optInt("contentType") // 1-image 2-video
            val url = json.optString("contentUrl" , "") //下载地址
            when (type) {
                1 -> {
                    fragment.uploadImage(url , function)
                }
                2 -> {
                    val fileFormat: String = json.optString("fileFormat" , "mp4")//视频下载 需要传入文件格式
                    fragment.uploadVideo(url , fileFormat , function)
                }
                else -> {
                    function.onCallBack(JsCallResult(5).toJsonString())
                }
            }
        } catch (e: Throwable) {
            function.onCallBack("3")
        }
    }

    /**
     *广告数据
     */
    fun jsCallShowAd() {
        this.myWebView?.registerHandler("jsCall_showThirdAdvert") { data , function ->
            handleShowAd(this , data , function)
        }
    }

    /**
     * A status other than 1, or an empty banner list, hides the ad container. The page never gets
     * a reply from this handler.
     */
    private fun handleShowAd(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        XLogUtils.d("jsCall_showThirdAdvert=====${data}")
        val jsonObject = try { JSONObject(data) } catch (e: Exception) { XLogUtils.e("jsonerror" , e); return }
        val state = jsonObject.optInt("status")
        if (state != 1) {
            fragment.ui.flAdContainer.visibility = View.GONE
            return
        }
        // Maps each non-null banner to an ActivityDataBean, using "" for a missing id. bannerType
        // "IMAGE" gives type 0 and any other value gives 1. Tapping a banner opens
        // ChiTuMaWebViewActivity with its relText only when that text is non-empty.
        fragment.fileUploadViewModel.signBanner().observe(this) {
            if (it.isNullOrEmpty()) {
                fragment.ui.flAdContainer.visibility = View.GONE
            } else {
                fragment.ui.flAdContainer.visibility = View.VISIBLE
                val mutableList = mutableListOf<ActivityDataBean>()
                it.filterNotNull().forEach { item ->
                    ActivityDataBean(item.id ?: "").apply {
                        bannerPictureUrl = item.iconUrl
                        bannerType = item.type
                        relText = item.relText
                        adType = item.bannerType
                        relAppid = item.relAppid
                        type = if (item.bannerType == "IMAGE") {
                            0
                        } else {
                            1
                        }
                    }.let { dataBean -> mutableList.add(dataBean) }
                }
                fragment.ui.flAdContainer.setIndicator(
                    IndicatorView(fragment.requireContext())
                ).setAdapter(BannerImageAdapter(mutableList, fragment.requireActivity(), fragment.lifecycle, { bean, _ -> bean.relText?.takeIf { l -> l.isNotEmpty() }?.let { l -> ChiTuMaWebViewActivity.start(l, "", true, fragment.requireContext()) } }))


            }
        }
    }

    /**
     * 地图标记
     */
    fun jsCallStartMapMarker() {
        this.myWebView?.registerHandler("jsCall_startMapMarker") { data , function ->
            handleStartMapMarker(this , data , function)
        }
    }

    /**
     * Offers only map apps that MapAggregate reports as supported. With none, it shows a toast and
     * returns without replying.
     */
    private fun handleStartMapMarker(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        val maps = MapAggregate.getSupportiveMapList()
        if (maps.isEmpty()) {
            toast("位置有第三方地图服务提供，请安装对应地图软件。")
            return
        }
        maps.map { map ->
            ListDialog.ObjectItem(map.name , map)
        }.toTypedArray().let {
            // The payload is parsed as a MarkerBean only after the user picks an app, so a bad
            // payload surfaces at that tap.
            ListDialog(it) { itemObj ->
                val item = gson.fromJson(data , MarkerBean::class.java)
                fragment.context?.let {
                    itemObj.data.startMarker(it , item)
                }
            }
        }.show(fragment.childFragmentManager)
    }

    /**
     * 更新标题信息
     */
    private fun handleHeadTitleUpdate(
        fragment: WebViewFragment ,
        it: String?
    ) {
        // Same rule as handleTitleChange: null or empty titles leave the current one in place.
        if (!it.isNullOrEmpty()) {
            fragment.ui.rlWebTitle.setHeadTitle(it)
        }
    }


    /**
     * 保存成功提示气泡
     */
    private fun showSaveSuccessToast() {
        toast(resString(R.string.save_success))
    }


    /**
     * 关闭当前WebView
     */
    open fun jsCallCloseWebView() {
        this.myWebView?.registerHandler("jsCall_closeWebView") { data , function ->
            handleCloseWebView(this , data , function)
        }
    }

    /**
     * On success nothing is replied because the activity is finishing. "2" is sent only if
     * finish() throws.
     */
    private fun handleCloseWebView(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        XLogUtils.d("jsCall_closeWebView==$data")
        try {
            fragment.activity?.finish()
        } catch (e: Exception) {
            e.printStackTrace()
            function.onCallBack("2")
        }
    }

    /**
     * 设置导航条
     */
    private fun registerNavigationBarHandler() {
        this.myWebView?.registerHandler("jsCall_setNavigationBar") { data , function ->
            handleSetNavigationBar(this , data , function)
        }
    }

    /**
     * Applies the page's title-bar description. Any exception, such as an unparsable colour
     * string, a missing element "type" or a parent layout that is not a RelativeLayout, replies
     * "2". Changes applied before the failure are kept, and "1" is sent only after every step
     * succeeds.
     */
    private fun handleSetNavigationBar(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction,
    ) {
        XLogUtils.d("jsCall_setNavigationBar==$data")
        try {
            val json = JSONObject(data)
            val title = json.optString("navTitle") //标题
            val isShowTitle = json.optBoolean("isShow", true)
            val isShowBack = json.optBoolean("isShowBack", true)
            // Default colours are ARGB strings that Color.parseColor accepts.
            val titleColor = json.optString("titleColor", "#FF292F3D") //标题颜色
            val background = json.optString("background", "#FFFFFFFF") //背景颜色或者背景图
            val rightText = json.optString("rightText") //右侧文字
            val leftElement = json.optJSONArray("leftElement") //左侧元素
            val isTintWhite = json.optBoolean("isTintWhite", false) //返回键是否为白色
            val rightTextColor = json.optString("rightTextColor", "#FF292F3D") //右侧文字颜色
            val rightImage = json.optString("rightImage") //右侧图片
            val onRightClickName = json.optString("onRightClickFunctionName") //右侧点击回调事件
            val onLeftClickName = json.optString("onLeftClickFunctionName") //左侧点击回调事件
            /** 标题是否吸附 */
            val isTitleSuspended = json.optBoolean("isTitleSuspended", false)
            // Hiding the bar skips only the title, colour, background and right-side steps.
            // Suspension, the left elements and the status-bar icons below are still applied.
            if (!isShowTitle) {
                ui.rlWebTitle.visibility = View.GONE
            } else {
                ui.rlWebTitle.visibility = View.VISIBLE
                ui.rlWebTitle.setHeadTitle(title)
                ui.rlWebTitle.frame.visibility =
                    if (isShowBack) View.VISIBLE else View.GONE
                ui.rlWebTitle.setHeadTitleColor(Color.parseColor(titleColor))
                ui.rlWebTitle.setBackgroundColor(Color.TRANSPARENT)


                // A value starting with "#" is a colour. Anything else is loaded as an image URL,
                // with white shown if loading fails.
                if (background.startsWith("#")) {
                    ui.ivTitleBackground.setImageDrawable(ColorDrawable(Color.parseColor(background)))
                } else {
                    GlideApp.with(this).load(background).error(ColorDrawable(Color.WHITE))
                        .into(ui.ivTitleBackground)
                }
                //rightText
                if (rightText.isEmpty()) {
                    ui.tvRightText.visibility = View.GONE
                } else {

                    ui.tvRightText.visibility = View.VISIBLE
                    ui.tvRightText.text = rightText
                    ui.tvRightText.setTextColor(Color.parseColor(rightTextColor))
                }
                if (rightImage.isEmpty()) {
                    ui.tvRightImage.visibility = View.GONE
                } else {
                    ui.tvRightImage.visibility = View.VISIBLE
                    GlideApp.with(this).load(rightImage).into(ui.tvRightImage)
                }
                //设置右侧点击事件
                onRightClickName.takeIf { it.isNotEmpty() }?.apply {
                    ui.fTitleRight.onClick {
                        myWebView?.callHandler(onRightClickName , null , null)
                    }
                } ?: ui.fTitleRight.setOnClickListener(null)

            }

            //设置标题是否吸附
            ui.webViewLayout.updateLayoutParams {
                this as RelativeLayout.LayoutParams
                if (!isTitleSuspended) {
                    addRule(RelativeLayout.BELOW , R.id.rl_web_title)
                } else {
                    removeRule(RelativeLayout.BELOW)
                }
            }
            //设置标题返回键颜色
            if (isShowBack) {
                ui.rlWebTitle.findViewById<ImageView>(R.id.head_title_back_img)!!.imageTintList =
                    ColorStateList.valueOf(if (isTintWhite) Color.WHITE else Color.BLACK)
                ui.llLeftElement.removeAllViews()
                ui.llLeftElement.visibility = View.GONE
                ui.llLeftElement.setOnClickListener(null)
            } else {
                if (leftElement != null && leftElement.length() > 0 && leftElement.length() <= 2) {
                    ui.llLeftElement.removeAllViews()
                    ui.llLeftElement.visibility = View.VISIBLE
                    for (i in 0 until leftElement.length()) {
                        val obj = leftElement.getJSONObject(i)
                        // Type 1 adds a text, type 2 adds an image 30dp high, and other types are
                        // skipped.
                        when (obj.getInt("type")) {
                            1 -> {//文字
                                val text = obj.optString("text")
                                val textView = TextView(ui.llLeftElement.context)
                                textView.text = text
                                textView.setTextColor(
                                    Color.parseColor(
                                        obj.optString(
                                            "textColor" ,
                                            "#000000"
                                        )
                                    )
                                )
                                ui.llLeftElement.addView(textView)
                                textView.setPadding(2.dp.toInt() , 0 , 2.dp.toInt() , 0)
                            }

                            2 -> {//图片
                                val imageView = ImageView(ui.llLeftElement.context)
                                ui.llLeftElement.addView(imageView)
                                (imageView.layoutParams as LinearLayout.LayoutParams).apply {
                                    height = 30.dp.toInt()
                                    imageView.layoutParams = this
                                }
                                imageView.adjustViewBounds = true
                                imageView.scaleType = ImageView.ScaleType.FIT_XY
                                val logoUrl =
                                    obj.optString("image")
                                imageView.src = logoUrl
                                imageView.setPadding(2.dp.toInt() , 0 , 2.dp.toInt() , 0)
                            }
                            else -> {}
                        }
                    }
                    // The whole left row shares one click target, which calls the page function
                    // named by onLeftClickFunctionName.
                    ui.llLeftElement.onClick {
                        myWebView?.callHandler(onLeftClickName , null , null)
                    }

                }
            }

            // activity是否存在
            // 状态栏图标颜色
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fragment.activity?.window?.let {
                    val decorView: View = it.decorView
                    var vis: Int = decorView.systemUiVisibility
                    //设置状态栏图标的颜色
                    vis = if (isTintWhite) {
                        vis and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    } else {
                        vis or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                    decorView.systemUiVisibility = vis

                }
            }

            function.onCallBack("1")
        } catch (e: Exception) {
            e.printStackTrace()
            function.onCallBack("2")
        }
    }

    /**
     * 是否支持加载状态
     */
    fun jsCallLoadingPage() {
        this.myWebView?.registerHandler("jsCall_loadingPage") { data , function ->
            handleLoadingPage(this , data , function)
        }
    }

    /**
     * The flag is set before parsing, so even an unparsable payload hands loading control to the
     * page. States 0 and 1 hide loadingPage, -1 shows it, and other values change nothing. No
     * reply is sent.
     */
    private fun handleLoadingPage(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        fragment.h5CallLoadingState = true
        Log.e(fragment.TAG , "jsCallLoadingPage: ${data}")
        val jsonObject = try { JSONObject(data) } catch (e: Exception) { XLogUtils.e("jsonerror" , e); return }
        when (jsonObject.optInt("loadingState" , 0)) {
            0 -> {//关闭整个加载状态,无论有无数据等等,都停止加载状态
                fragment.ui.loadingPage.setIsShow(false)
            }
            1 -> {//关闭加载状态
                fragment.ui.loadingPage.setIsShow(false)
            }
            -1 -> {//开启整个加载状态
                fragment.ui.loadingPage.setIsShow(true)
            }

            else -> {
            }
        }
    }

    /**
     * 获取H5 调用 native 状态后的回调
     */
    open fun jsCallResult() {
        this.myWebView?.registerHandler("jsCall_setResult") { data , function ->
            handleSetResult(this , data , function)
        }
    }

    /**
     * Stores the raw payload as the "data" extra with RESULT_OK. The caller receives it only when
     * the activity finishes. requireActivity() throws if the fragment is detached, and no reply is
     * sent.
     */
    private fun handleSetResult(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        Log.e(fragment.TAG , "jsCall_setResult: ${data}")
        fragment.requireActivity().setResult(Activity.RESULT_OK , Intent().putExtra("data" , data))
    }

    /**
     * H5 请求返回，仅在 ChiTuMaWebViewActivity 中处理
     */
    open fun jsCallGoBack() {
        this.myWebView?.registerHandler("jsCall_goBack") { data , function ->
            handleGoBack(this , data , function)
        }
    }

    /**
     * No reply is sent in either case.
     */
    private fun handleGoBack(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        if (fragment.requireActivity() is ChiTuMaWebViewActivity) {
            fragment.requireActivity().onBackPressed()
        }
    }

    fun getUrl(): String? = url

    fun setUrl(url: String?) {
        this.url = url
    }

    fun jsCallSelectFile() {
        this.myWebView?.registerHandler("jsCall_selectFile") { data , function ->
            handleSelectFile(this , data , function)
        }
    }

    /**
     * fileType "1" picks images and "2" picks videos, with "fileSize" defaulting to 1 and
     * "filterVideoDuration" to 30000. The picked files are uploaded, and the observer reports the
     * upload result through callback. Any other type, or a bad payload, gets no reply.
     */
    private fun handleSelectFile(fragment: WebViewFragment , data: String? , callback: CallBackFunction) {
        val dataObj = try { JSONObject(data) } catch (e: Exception) { XLogUtils.e("jsonerror" , e); return }
        val fileType = dataObj.optString("fileType") //1 获取图片 2 获取视频
        when {
            fileType == "1" -> {
                TakePhotoUtil.takePhoto(
                    fragment.requireActivity() ,
                    dataObj.optInt("fileSize" , 1)
                ) {
                    val array = it.toTypedArray()
                    val imageList = fragment.fileUploadViewModel.uploadImage(*array)
                    imageList.observe(fragment , SelectFileObserver(callback))
                }
            }
            fileType == "2" -> {
                TakePhotoUtil.takeVideo(
                    fragment.requireActivity() ,
                    dataObj.optInt("fileSize" , 1) ,
                    dataObj.optLong("filterVideoDuration" , 30000)

                ) {
                    val array = it.toTypedArray()
                    fileUploadViewModel.uploadVideo(*array).observe(this ,
                                                                    SelectVideoObserver(callback))
                }
            }
        }


    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Drops a pending timeout so it cannot touch views after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Fires only for hide and show transactions, not for pause and resume. The value written here
     * is what the page-event observers for types 1 and 3 watch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        loginState.value = !hidden
        if (!hidden && arguments?.getBoolean("isCustomer") == true) {
            UmengUitl.onFragmentStartIfNeedEnd("客服页面")
        }
    }

    /**
     * Returns true only when there was history to step back through.
     */
    open fun goBack(): Boolean {
        if (myWebView != null && myWebView!!.canGoBack()) {
            myWebView!!.goBack()
            return true
        }
        return false
    }

    fun getLongClick() = longClick

    /**
     * Takes effect only if called before initData attaches the listener.
     */
    fun setLongClick(listener: View.OnLongClickListener) {
        longClick = listener
    }


    /**
     * 处理全屏视频、加载进度和文件选择
     */
    private val webChromeClient = object : WebChromeClient() {

        /**
         * 视频进入全屏
         *
         */
        override fun onShowCustomView(view: View , callback: CustomViewCallback) {
            // The WebView is hidden before the check. If a full-screen view is already shown, the
            // new one is refused through its own callback and the existing one stays.
            XLogUtils.d("---onShowCustomView---")
            myWebView?.visibility = View.INVISIBLE
            if (videoView != null) {
                callback.onCustomViewHidden()
                return
            }
            ui.flVideoContainer.addView(view)
            videoView = view
            customViewCallback = callback
            ui.flVideoContainer.visibility = View.VISIBLE
            super.onShowCustomView(view , callback)
        }

        /**
         * 视频播放退出全屏会被调用的
         *
         */
        override fun onHideCustomView() {
            // Reverses onShowCustomView: the video view is detached, the container hidden, the
            // WebView told the view is gone, and the WebView shown again.
            XLogUtils.d("---onHideCustomView---")

            if (videoView == null) {
                return
            }
            videoView?.let {
                it.visibility = View.GONE
                ui.flVideoContainer.removeView(it)
            }

            videoView = null
            ui.flVideoContainer.visibility = View.GONE
            customViewCallback?.onCustomViewHidden()
            myWebView?.visibility = View.VISIBLE
            super.onHideCustomView()
        }

        override fun onProgressChanged(view: WebView? , newProgress: Int) {
            XLogUtils.i("onProgressChanged: $newProgress" , TAG)
            // Hides the loading background at 100% only after setUrlStartLoad(true), and only
            // while the page has not taken control through jsCall_loadingPage.
            if (newProgress == 100 && urlStartLoad) {
                if (!h5CallLoadingState)
                    ui.ivLoadingBg.visibility = View.GONE
            }
        }

        // Returning true tells the WebView that the app will answer filePathCallback. A second
        // chooser before the first is answered overwrites the stored callback.
        override fun onShowFileChooser(webView: WebView? ,
                                       filePathCallback: ValueCallback<Array<Uri>>? ,
                                       fileChooserParams: FileChooserParams?): Boolean {
            try {
                //调用相册或者文件框
                XLogUtils.d("title=" +
                                    fileChooserParams?.title +
                                    ";mode=" +
                                    fileChooserParams?.mode +
                                    ";hint=" +
                                    fileChooserParams?.filenameHint)
                this@WebViewFragment.filePathCallback = filePathCallback
                requestStoragePermission()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }
    }

    /**
     * 长按 webview 中的图片
     */
    private var longClick = View.OnLongClickListener {
        hitTestResult = myWebView?.hitTestResult
        if (hitTestResult == null) {
            return@OnLongClickListener false
        }
        if (hitTestResult?.type == WebView.HitTestResult.IMAGE_TYPE || hitTestResult?.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            //底部弹窗选择是否保存到系统相册
            SavePicFromBottomDialog().apply {
                fetchImgUrl(false)
                savePicInterface = LongClickSavePicInterface(this@WebViewFragment)
            }.show(childFragmentManager , SavePicFromBottomDialog::class.java.simpleName)
        } else {
            return@OnLongClickListener false
        }
        true
    }

    fun setUrlStartLoad(urlStart: Boolean) {
        urlStartLoad = urlStart
    }

    fun isUrlStartLoad() = urlStartLoad


    /**
     * Asks for any file type and allows several picks. Read permission is granted on the returned
     * URIs. The result is handled by handleFileChooserResult.
     */
    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE , true)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivityIntent(
                Intent.createChooser(intent , "请选择文件")) { resultCode , data ->
                handleFileChooserResult(this , resultCode , data)
            }
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            Toast.makeText(context , "请安装文件管理器" , Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Several picks arrive in clipData and a single pick in data. Example: picking three files
     * gives clipData.itemCount 3, so three URIs are sent. An OK result with neither gives an empty
     * array. Cancel sends null and clears the stored callback.
     */
    private fun handleFileChooserResult(fragment: WebViewFragment ,
                                        resultCode: Int ,
                                        data: Intent?) {
        try {
            if (resultCode == Activity.RESULT_OK) {
                val uris = mutableListOf<Uri>()
                if (null != data!!.clipData) {
                    val count: Int = data.clipData!!.itemCount
                    XLogUtils.i("url count ：  $count", "test_file")
                    for (i in 0 until count) {
                        val fileUri: Uri = data.clipData!!.getItemAt(i).uri
                        uris.add(fileUri)
                    }
                } else if (null != data.data) {
                    val fileUri: Uri = data.data!!
                    uris.add(fileUri)
                }
                fragment.filePathCallback?.onReceiveValue(uris.toTypedArray())
            } else {
                fragment.filePathCallback?.onReceiveValue(null)
                fragment.filePathCallback = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 默认消息处理
     */
    private fun registerDefaultHandler() {
        // Messages the page sends without a handler name end up here.
        this.myWebView?.setDefaultHandler { data , function ->
            handleDefaultJsMessage(data , function)
        }
    }

    private fun handleDefaultJsMessage(data: String? , function: CallBackFunction) {
        XLogUtils.d("JsBridge ===> 接收数据为：$data")
        function.onCallBack("Native已收到消息！")
    }

    /** 开始加载 Loading 状态 */
    fun showLoadingState() {
        timeoutHandler.removeCallbacksAndMessages(null)
        timeoutHandler.sendEmptyMessageDelayed(1 , 15000)
        ui.ivLoadingBg.visibility = View.VISIBLE
        ui.loadingPage.setIsShow(false)
    }

    /** 需要修改当前界面的url的逻辑处理 */
    fun justChangeUrl(url: String) {
        if (lastUrl?.isNotEmpty() == true && lastUrl == url) return
        showLoadingState()
        myWebView?.loadUrl(url)
        fileUploadViewModel.getTitle(url).observe(this) {
            handleHeadTitleUpdate(this , it)
        }
    }

    /** 调用第三方电话拨打应用 */
    fun callPhone() {
        this.myWebView?.registerHandler("callDial") { data , function ->
            handleCallPhone(this , data , function)
        }
    }

    /**
     * The payload is used unparsed as the number after "tel:". ACTION_DIAL opens the dialer
     * without placing the call, and no reply is sent.
     */
    private fun handleCallPhone(fragment: WebViewFragment , data: String? , function: CallBackFunction) {
        XLogUtils.d("jsCall_phone=====$data")
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${data}")
        fragment.startActivity(intent)
    }

    /** 保存视频到系统相册 */
    fun uploadVideo(url: String , fileFormat: String , function: CallBackFunction) {
        lifecycleScope.launch {
            VideoDownloadTask(url , fileFormat , this@WebViewFragment , function).run()
        }
    }

    /** 保存图片到系统相册 */
    fun uploadImage(url: String , function: CallBackFunction) {
        lifecycleScope.launch {
            ImageDownloadLauncher(url , function , this@WebViewFragment).run()
        }
    }

    /**
     * 在子线程中下载并保存图片
     */
    fun downloadPicture(url: String) {
        Thread(Runnable { this.downloadImageTask(url) }).start()
    }

    /**
     * Reading contentLength already opens the connection, so connect() adds nothing. An unknown
     * length of -1 falls back to the default buffer size. A bitmap that fails to decode is dropped
     * without any message.
     */
    private fun downloadImageTask(picUrl: String) {

        try {
            // 生成网络请求的URL
            val url = URL(picUrl)
            // 获取网络连接
            val conn: URLConnection = url.openConnection()
            // 得到请求图片的大小
            val fileSize: Int = (conn as HttpURLConnection).contentLength
            val bitmap: Bitmap? = try {
                // 设置获取图片数据的方式
                conn.connect()
                val inputStream: InputStream = conn.inputStream
                val bis = if (fileSize > 0) BufferedInputStream(inputStream , fileSize) else BufferedInputStream(inputStream)
                try {
                    BitmapFactory.decodeStream(bis)
                } finally {
                    bis.close()
                    inputStream.close()
                }
            } finally {
                conn.disconnect()
            }
            if (bitmap != null) {
                saveBitmap(bitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 保存到本地
     */
    fun saveBitmap(bitmap: Bitmap) {
        val savePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "mgg_pics"
        try {
            val dir = File(savePath)
            if (!dir.exists()) {
                dir.mkdir()
            }

            val fileName = "IMG_${System.currentTimeMillis()}" + ".jpg"
            XLogUtils.d("name=$fileName")
            val file = File(savePath , fileName)
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG , 100 , fos)
            fos.flush()
            fos.close()
            scanMediaFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 刷新相册，将图片展示到相册界面
     */
    fun scanMediaFile(file: File) {
        val contentValues: ContentValues? = ContentValues()
        contentValues?.put(MediaStore.Images.Media.DATA , file.absolutePath)
        contentValues?.put(MediaStore.Images.Media.MIME_TYPE , "image/jpeg")
        context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , Uri.fromFile(file)))
        ThreadManager.getMainThread().execute { showSaveSuccessToast() }
    }

    fun isH5CallLoadingState(): Boolean = h5CallLoadingState

    fun setH5CallLoadingState(loadingState: Boolean) {
        h5CallLoadingState = loadingState
    }

    fun jsCallLogout() {
        this.myWebView?.registerHandler("jsCall_logout") { data , function ->
            handleLogout(this , data , function)
        }
    }

    /**
     * Hands logout to loginOperate with the parent FragmentManager. The page gets no reply.
     */
    private fun handleLogout(fragment: WebViewFragment , data: String? , function: CallBackFunction) {
        XLogUtils.i(
            "registerDialogRoute:注册方法调用,传递数据: $data, addStatus = ${fragment.isAdded}, detachStatus = ${fragment.isDetached}" ,
            fragment.TAG
        )
        loginOperate.logOut(fragment.parentFragmentManager , true)
    }

    /** 注册页面生命周期监听 */
    fun jsCallOnViewPageEvent() {
        this.myWebView?.registerHandler("jsCall_onViewPageEvent") { data , function ->
            handleOnViewPageEvent(this , data , function)
        }
    }

    /**
     * For each listed type, 1 adds an observer that calls the page when hidden and 3 adds one that
     * calls it when shown. Other types wait in webEvents for EventBus. Example:
     * {"functionName":"f","eventType":[1,3,7]} adds two observers and one entry for 7. Each call
     * adds new observers.
     */
    private fun handleOnViewPageEvent(fragment: WebViewFragment , data: String? , function: CallBackFunction) {
        val json = try { JSONObject(data) } catch (e: Exception) { XLogUtils.e("jsonerror" , e); return }
        val functionName = json.optString("functionName")
        val eventTypes = json.optJSONArray("eventType") ?: return
        for (i in 0 until eventTypes.length()) {
            val eventType = eventTypes.getInt(i)
            when (eventType) {
                1 -> {//页面隐藏
                    fragment.loginState.observe(fragment) {
                        if (it == false) {
                            fragment.myWebView?.callHandler(
                                functionName ,
                                JSONObject().put("eventType" , eventType).toString() ,
                                null
                            )
                        }
                    }
                }
                3 -> {//页面显示
                    fragment.loginState.observe(fragment) {
                        if (it == true) {
                            fragment.myWebView?.callHandler(
                                functionName ,
                                JSONObject().put("eventType" , eventType).toString() ,
                                null
                            )
                        }
                    }
                }
                else -> {//等待 H5EventBean 事件
                    fragment.webEvents.add(WebEventBean(eventType , functionName))
                }
            }
        }
    }

    /** 注册页面生命周期事件发送 */
    fun jsCallOnViewPageEventSend() {
        this.myWebView?.registerHandler("jsCall_onViewPageEventSent") { data , function ->
            handleOnViewPageEventSend(data , function)
        }
    }

    /**
     * A missing eventType posts -1. The event reaches every registered WebViewFragment through
     * onEvent. A parse failure is logged and nothing is posted, and no reply is sent in either
     * case.
     */
    private fun handleOnViewPageEventSend(data: String? , function: CallBackFunction) {
        val eventType = try { JSONObject(data).optInt("eventType" , -1) } catch (e: Exception) { XLogUtils.e("jsonerror" , e); return }
        EventBus.getDefault().post(H5EventBean(eventType))
    }

    /** 注册摇一摇方法 */
    private fun registerShakeHandler() {
        myWebView?.registerHandler("jsCall_shake") { data , function ->
            handleShake(this , data , function)
        }
    }

    /**
     * Start reuses the existing listener or creates one, then replaces its callback with one that
     * calls the named page function. Stop halts and drops the listener. The reply {"support":true}
     * is sent in both cases, but a missing "start" is only logged with no reply.
     */
    private fun handleShake(fragment: WebViewFragment , data: String? , function: CallBackFunction) {
        try {
            val json = JSONObject(data)
            val isStart = json.getBoolean("start")
            // An absent or JSON-null name leaves shakes detected but unreported.
            val callBackName: String? =
                if (json.isNull("callbackFunctionName")) null else json.getString("callbackFunctionName")//回调事件
            if (isStart) {
                shakeListener = shakeListener ?: context?.let { ShakeListener(it) }
                shakeListener?.startShakeCheck()
                shakeListener?.shakeCallback = (object : ShakeListener.ShakeCallback {
                    override fun onShake() {
                        Log.e(fragment.TAG , "onShake: ")
                        if (!TextUtils.isEmpty(callBackName)) {
                            myWebView?.callHandler(callBackName , null , null)
                        }
                    }
                })
            } else {
                shakeListener?.stopShakeCheck()
                shakeListener = null
            }
            function.onCallBack(JSONObject().put("support" , true).toString())
        } catch (e: Exception) {
            XLogUtils.e(e.message , fragment.TAG)
        }
    }

    /** 注册弹窗路由 */
    fun registerDialogRoute() {
        this.myWebView?.registerHandler("jsCall_showDialog") { data , function ->
            handleShowDialog(this , data , function)
        }
    }

    /**
     * Builds the dialog for routePath and shows it on the parent FragmentManager. Failures are
     * logged, and no reply is sent.
     */
    private fun handleShowDialog(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        try {
            val pageRoute = gson.fromJson(data , RouteUtil.PageRoute::class.java)
            XLogUtils.i(
                "registerDialogRoute:注册方法调用,传递数据: $data, addStatus = ${fragment.isAdded}, detachStatus = ${fragment.isDetached}" ,
                fragment.TAG
            )
            FRoute.getCreateUrlDialog(pageRoute.routePath)
                .show(fragment.parentFragmentManager)
        } catch (e: Exception) {
            XLogUtils.e(e.message , fragment.TAG)
        }
    }

    /** 注册页面路由，并把路由返回的结果回调给 H5 */
    fun registerStartPageRoute() {
        this.myWebView?.registerHandler("jsCall_startPageRoute") { data , function ->
            handleStartPageRoute(this , data , function)
        }
    }

    /**
     * When the routed page returns, the function name and result data it reports are passed
     * straight to callHandler on this fragment's WebView.
     */
    private fun handleStartPageRoute(
        fragment: WebViewFragment ,
        data: String? ,
        function: CallBackFunction
    ) {
        try {
            val pageRoute = gson.fromJson(data , RouteUtil.PageRoute::class.java)
            RouteUtil.route(
                fragment , pageRoute ,
                object : RouteUtil.RouteCallback {
                    override fun onRouteBack(callbackFunctionName: String? , resultData: String?) {
                        fragment.myWebView?.callHandler(callbackFunctionName , resultData , null)
                    }
                }
            )
        } catch (e: Exception) {
            XLogUtils.e(e.message , fragment.TAG)
        }
    }

    /** H5 注册的页面事件 */
    data class WebEventBean(val type: Int , val functionName: String)

    /** 回调给 H5 的结果 */
    data class JsCallResult(@SerializedName("result") val code: Int)

    /** 系统下载完成广播接收器 */
    class DownloadCompleteReceiver(
        var jsCallBack: CallBackFunction? = null ,
        var filePath: String? = null
    ) : BroadcastReceiver() {

        /**
         * Reacts to every download-complete broadcast it receives, without checking which download
         * finished. It answers {"result":1} and asks the media scanner to index filePath when that
         * is set.
         */
        override fun onReceive(context: Context? , intent: Intent?) {
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                jsCallBack?.onCallBack(WebViewFragment.resultSuccessJson())
                if (!filePath.isNullOrBlank() && context != null) {
                    context.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE , Uri.fromFile(File(filePath)))
                    )
                }
            }
        }
    }


}
