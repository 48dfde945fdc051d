/*
 * Sends the push client id from appConfig, along with the phone's maker and model, to
 * oldApiService.saveTokenToServer. It subscribes with a BaseObserver whose success, code-error and
 * failure callbacks each only write an info log line. Nothing is returned to the caller and
 * nothing is retried.
 */
package com.brirolor.meiguanggong.base.loginManager.loginStateMonitorClient

import android.os.Build
import com.brirolor.meiguanggong.bean.TokenNeedData
import com.brirolor.meiguanggong.request.BaseObserver
import com.brirolor.meiguanggong.request.oldApiService
import com.un.base.config.appConfig
import com.un.base.network.http.BaseResult
import com.un.utils_.PhoneModelUtil
import com.un.utils_.XLogUtils

/**
 * Reports this phone (model and push token) to the server for a logged-in user.
 */
object LoginPushHandle {
    private const val TAG = "LoginPushHandle"

    fun phoneInfoReport() {
        // appConfig.cid may be null, since TokenNeedData accepts a nullable cid, and the report is
        // sent either way.
        oldApiService.saveTokenToServer(TokenNeedData(appConfig.cid, PhoneModelUtil.getManufacturer(), Build.MODEL))
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onSuccees(t: BaseResult<Boolean>) {
                    XLogUtils.i("phoneInfoReport success", TAG)
                }

                override fun onCodeError(t: BaseResult<Boolean>) {
                    XLogUtils.i("phoneInfoReport code error ${t.msg}", TAG)
                }

                // Network and other failures alike end here and are only logged.
                override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                    XLogUtils.i("phoneInfoReport failed ${e.message}", TAG)
                }
            })
    }
}
