package com.un.base.umeng

import android.app.Application
import android.content.Context
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengUitl {
    private const val APP_KEY = "UMENG_APPKEY_PLACEHOLDER"
    private const val CHANNEL = "official"
    private var currentPage: String? = null

    /**
     * Starts Umeng analytics once privacy is accepted and reports the app's usage info that
     * [usageInfo] gives.
     */
    fun umengInit(application: Application, logEnabled: Boolean, usageInfo: () -> String) {
        UMConfigure.setLogEnabled(logEnabled)
        UMConfigure.init(application, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, null)
        MobclickAgent.onEvent(application, "un_app_usage_info", usageInfo())
    }

    fun onClickEvent(context: Context, eventId: String) {
        MobclickAgent.onEvent(context, eventId)
    }

    /**
     * Starts counting time on the named page, ending the page counted before it first.
     */
    fun onFragmentStartIfNeedEnd(pageName: String) {
        currentPage?.let { MobclickAgent.onPageEnd(it) }
        currentPage = pageName
        MobclickAgent.onPageStart(pageName)
    }
}
