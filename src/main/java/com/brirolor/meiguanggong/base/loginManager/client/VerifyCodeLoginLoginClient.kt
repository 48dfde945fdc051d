package com.brirolor.meiguanggong.base.loginManager.client

import androidx.fragment.app.FragmentManager
import com.brirolor.meiguanggong.base.loginManager.LoginClientInterface
import com.brirolor.meiguanggong.base.loginManager.LoginViewModel
import com.un.mvvm.ui.TaskFragment

/**
 * Login with phone number and SMS code (POST /ws/sms/login); sessionCode is the id the code was
 * sent under.
 */
class VerifyCodeLoginLoginClient(val code: String, val sessionCode: String, val phone: String) : LoginClientInterface {

    override fun startLogin(event: LoginClientInterface.LoginEvent, fm: FragmentManager) {
        TaskFragment.factory(fm).exec {
            getViewModel(LoginViewModel::class.java).smsLogin(phone, code, sessionCode).observe(this) {
                if (it.loginState == 1) event.success(it.data!!) else event.fail()
            }
        }
    }
}
