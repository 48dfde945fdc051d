/*
 * Logs every error it receives, then either logs the user out for codes "1" and "401" or shows a
 * toast. The toast text comes from errorMessages when that map has the code, otherwise from the
 * error's own message.
 */
package com.brirolor.meiguanggong.base.error

import com.brirolor.meiguanggong.base.loginManager.LoginManager
import com.un.mvvm.http.HttpException
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.ErrorProcess
import com.un.utils_.toast
import com.un.utils_.XLogUtils

class MyErrorProcess : ErrorProcess {
    /**
     * 缓存错误信息表
     */
    val errorMessages: Map<String, String> by lazy {
        HashMap<String, String>()
    }

    override fun process(errorInfoBean: ErrorInfoBean, activity: BaseActivity<*>) {
        // 记录错误信息到日志
        when (errorInfoBean) {
            is HttpException.HttpInfoBean -> {
                // HTTP errors also pass along their attached exception to the log call.
                XLogUtils.e("网络错误: $errorInfoBean", errorInfoBean.exception, "MyErrorProcess")
            }

            else -> {
                XLogUtils.e("$errorInfoBean", "MyErrorProcess")
            }
        }

        // Code "1" passes 1 and "401" passes 2 as logOut's last argument. A null code falls
        // through to the else branch and toasts the error's own message.
        when (val errorCode = errorInfoBean.errorCode) {
            "1" -> LoginManager.logOut(activity.supportFragmentManager, false, 1)
            "401" -> LoginManager.logOut(activity.supportFragmentManager, false, 2)
            else -> {
                // 获取错误码对应的表示信息
                if (errorCode != null && errorMessages.containsKey(errorCode)) {
                    val message = errorMessages[errorCode]
                    message?.let { toast(it) }
                } else {
                    toast(errorInfoBean.message)
                }
            }
        }
    }

    companion object
}
