/*
 * Callback for the open-screen query. On success it copies the returned state and city into
 * userConfig, storing an empty city when the server sends null; a null data payload leaves both
 * settings as they were. Code errors and transport failures are only logged, so the previously
 * stored values stay in effect.
 */
package com.brirolor.meiguanggong.datarefresh

import com.brirolor.meiguanggong.bean.UNServiceOpenScreenData
import com.brirolor.meiguanggong.request.BaseObserver
import com.un.base.config.userConfig
import com.un.base.network.http.BaseResult
import com.un.utils_.XLogUtils

/**
 * Stores the open-screen ad setting that checkOpenScreen reads.
 */
class OpenScreenSubscriber : BaseObserver<UNServiceOpenScreenData>() {
    override fun onSuccees(t: BaseResult<UNServiceOpenScreenData>) {
        t.data?.let {
            userConfig.openScreenState = it.openScreenState
            userConfig.openScreenCity = it.openScreenCity ?: ""
        }
    }

    override fun onCodeError(t: BaseResult<UNServiceOpenScreenData>) {
        XLogUtils.e("queryOpenScreen code=${t.code} msg=${t.msg}")
    }

    override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
        XLogUtils.e("queryOpenScreen failed: ${e.message}")
    }
}
