package com.brirolor.meiguanggong.base.loginManager

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.base.loginManager.loginStateMonitorClient.LoginOutAction
import com.brirolor.meiguanggong.database.database.DatabaseUtil
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.pages.main2.WSConnectUtil
import com.brirolor.meiguanggong.util.extensive.destroyWebRtcSocket
import com.un.base.config.loginConfig
import com.un.base.config.userConfig
import com.un.base.loginManager.LoginOperate
import com.un.base.loginManager.LoginStateMonitor
import com.un.base.loginManager.UNServiceAPIOneKeyLogin
import com.un.base.loginManager.loginOperate
import com.un.base.network.http.CommonLoginData
import com.un.mvvm.ui.TaskFragment
import com.un.mvvm.ui.util.ActivityUtil
import com.un.mvvm.ui.util.startUrlActivity
import com.un.utils_.PhoneModelUtil
import com.un.utils_.ThreadManager
import com.un.utils_.XLogUtils
import com.un.utils_.toJsonString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds the login-page starter as a function object that is run against a TaskFragment.
 */
object LoginManager : LoginOperate.LoginManager {

    /**
     * Called once from UnApplication.initApp: hands this manager to the base module, whose pages
     * log out through it.
     */
    fun init() {
        loginOperate.loginManager = this
    }

    /**
     * Runs the client's login. On success the tokens and the user are saved (loginConfig,
     * userConfig); with isStartMainUi the home route opens in place of the open pages, otherwise
     * the login page closes and the caller's page shows again.
     */
    fun login(client: LoginClientInterface, fm: FragmentManager, isStartMainUi: Boolean) {
        client.startLogin(object : LoginClientInterface.LoginEvent {
            override fun success(data: Any) {
                loginOperate.logIn(data as UNServiceAPIOneKeyLogin)
                TaskFragment.factory(fm).exec {
                    if (isStartMainUi) {
                        startUrlActivity("/tabMain")
                        ActivityUtil.finishAllActivity()
                    } else {
                        activity?.finish()
                    }
                }
            }

            override fun fail() {
            }
        }, fm)
    }

    /**
     * Ends the session: the server is told, the saved login, user and house data are wiped, and
     * when isStartLogin the login page opens. type (0 none, 1 or 2) picks the notice LoginOutAction
     * shows.
     */
    override fun logOut(fm: FragmentManager, isStartLogin: Boolean, type: Int) {
        val token = loginConfig.accessToken ?: loginConfig.token
        if (!token.isNullOrEmpty()) {
            val body = mapOf("commonLoginFormData" to CommonLoginData(PhoneModelUtil.getBrandName())).toJsonString()
                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            ThreadManager.getIo().execute {
                try {
                    serviceApi.newLogout(body, token).execute()
                } catch (e: Exception) {
                    XLogUtils.e("logout request failed", e, "LoginManager")
                }
            }
        }
        WSConnectUtil.getWsConnectInstance().endWSConnect()
        destroyWebRtcSocket()
        loginConfig.clearAll()
        userConfig.clearAll()
        UserHouseDetailCache.instance.cleanCacheData()
        DatabaseUtil.exitClearData { XLogUtils.d("local tables cleared", "LoginManager") }
        loginOperate.logInOutEvent.value = false
        LoginStateMonitor(fm)
            .then { next -> LoginOutAction(type, next) }
            .then { next ->
                { exec ->
                    if (isStartLogin) {
                        LoginActivityStarter(exec)
                    }
                    next.next()
                }
            }
            .start()
    }

    /**
     * 跳转到登录界面
     */
    object LoginActivityStarter : (TaskFragment) -> Unit {
        override fun invoke(exec: TaskFragment) {
            startLoginActivity(exec);
        }

        /**
         * Uses the fragment's current activity as the Intent context, so it must run while the
         * fragment is attached.
         */
        private fun startLoginActivity(exec: TaskFragment) {
            exec.startActivity(
                Intent(
                    exec.activity,
                    LoginActivity::class.java
                )
            )
        }
    }
}
