/*
 * Keeps one lazily made instance. Each call creates a WeChat OpenSDK api and can use it to launch
 * a mini program.
 */
package com.brirolor.meiguanggong.wxapi

import android.content.Context
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信开放平台的调用（微信 OpenSDK）。
 */
class WeChatUtils private constructor() {

    companion object {
        const val WX_APP_ID = "WX_APP_ID_PLACEHOLDER"

        /**
         * by lazy is synchronized by default, so the first getInstance from any thread makes the
         * single instance.
         */
        private val utils by lazy { WeChatUtils() }

        @JvmStatic
        fun getInstance(): WeChatUtils = utils
    }

    /**
     * A new api is created and registered on every call. The application context is passed so the
     * api does not hold an activity.
     */
    fun createApi(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context.applicationContext, WX_APP_ID, true).also { it.registerApp(WX_APP_ID) }

    /**
     * 打开微信小程序
     * @param userName 小程序原始 id
     * @param path 小程序页面路径
     * @return 请求是否已交给微信（未安装微信时为 false）
     */
    fun jumpToChiTuMaMiniProgram(context: Context, userName: String, path: String): Boolean {
        val api = createApi(context)
        if (!api.isWXAppInstalled) return false
        val req = WXLaunchMiniProgram.Req().apply {
            this.userName = userName
            this.path = path
            // Always opens the mini program's release build.
            miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        }
        return api.sendReq(req)
    }
}
