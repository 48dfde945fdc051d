package com.un.base

import android.content.Context
import com.un.base.loginManager.LoginOperate
import com.un.base.loginManager.loginOperate
import com.un.base.network.http.BaseRequest
import com.un.utils_.ContextUtils

/**
 * Sets up the base module: the app context, the default server address and the app's login
 * manager, through which the base module's pages log in and out.
 */
object BaseModelsInit {
    fun init(context: Context, baseUrl: String, loginManager: LoginOperate.LoginManager) {
        ContextUtils.init(context)
        BaseRequest.defUrl = baseUrl
        loginOperate.loginManager = loginManager
    }
}
