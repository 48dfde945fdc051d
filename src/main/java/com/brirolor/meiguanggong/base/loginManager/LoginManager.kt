package com.brirolor.meiguanggong.base.loginManager

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.un.base.config.loginConfig
import com.un.base.loginManager.LoginOperate
import com.un.mvvm.ui.TaskFragment

/**
 * Holds the login-page starter as a function object that is run against a TaskFragment.
 */
object LoginManager : LoginOperate.LoginManager {

    /**
     * Called once from UnApplication.initApp. Login-state monitoring comes with the server login.
     */
    fun init() {
    }

    /**
     * Runs the client's login. What a successful login stores and opens comes with the server
     * login; isStartMainUi says whether the main screen is to be opened after it.
     */
    fun login(client: LoginClientInterface, fm: FragmentManager, isStartMainUi: Boolean) {
        client.startLogin(object : LoginClientInterface.LoginEvent {
            override fun success(data: Any) {
            }

            override fun fail() {
            }
        }, fm)
    }

    /**
     * Marks the user logged out and, when isStartLogin, opens the login page. type (0 none,
     * 1 or 2) picks the notice LoginOutAction shows.
     */
    override fun logOut(fm: FragmentManager, isStartLogin: Boolean, type: Int) {
        loginConfig.login = false
        if (isStartLogin) {
            TaskFragment.factory(fm).exec(LoginActivityStarter)
        }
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
