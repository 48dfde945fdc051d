package com.brirolor.meiguanggong.base.loginManager

import android.content.Intent
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.un.mvvm.ui.TaskFragment

/**
 * Holds the login-page starter as a function object that is run against a TaskFragment.
 */
class LoginManager {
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
