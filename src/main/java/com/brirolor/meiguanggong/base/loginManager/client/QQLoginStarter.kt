package com.brirolor.meiguanggong.base.loginManager.client

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import com.brirolor.meiguanggong.base.loginManager.LoginClientInterface
import com.brirolor.meiguanggong.base.loginManager.LoginViewModel
import com.brirolor.meiguanggong.pages.login.DialogCodeActivity
import com.un.mvvm.ui.TaskFragment
import com.un.mvvm.ui.util.startActivity

/**
 * Runs QQ login through QQLoginUtilsActivity and then LoginViewModel. Every path that fails calls
 * event.fail.
 */
class QQLoginStarter(private val event: LoginClientInterface.LoginEvent) : (TaskFragment) -> Unit {
    override fun invoke(exec: TaskFragment) {
        startQQLoginUtils(exec);
    }

    private fun startQQLoginUtils(exec: TaskFragment) {
        // Continues only for RESULT_OK with a non-empty "token" extra.
        exec.startActivity(QQLoginUtilsActivity::class.java, null) { resultCode: Int, data: Intent? ->
            if (resultCode == Activity.RESULT_OK && data != null) {
                val token = data.getStringExtra("token")
                if (token.isNullOrEmpty()) {
                    event.fail();
                } else {
                    val provider = exec.getViewModel(LoginViewModel::class.java);
                    val observer = provider.qqLogin(token);
                    val thisObserver = { it: LoginViewModel.LoginBean ->
                        when (it.loginState) {
                            1 -> {
                                // State 1 requires non-null data, otherwise the !! throws.
                                event.success(it.data!!);
                            }

                            -1 -> {
                                // Failure is reported first, then DialogCodeActivity is opened
                                // with the host activity's extras plus the QQ type and token.
                                event.fail();
                                exec.startActivity(Intent(exec.context, DialogCodeActivity::class.java).putExtras(exec.requireActivity().intent).apply {
                                    putExtra("login_type", "QQ")
                                    putExtra("login_code", token);
                                })
                            }

                            else -> {
                                event.fail();
                            }
                        }
                    }
                    // The fragment is the lifecycle owner, so updates stop once it is destroyed.
                    observer.observe(exec, Observer(thisObserver));
                }
            } else {
                event.fail();
            }
        }
    }
}
