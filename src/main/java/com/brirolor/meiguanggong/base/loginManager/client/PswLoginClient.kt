/*
 * Runs a password login inside a TaskFragment. It observes LoginViewModel.pwdLogin and calls
 * event.success with the answer when loginState is 1, and event.fail for any other state.
 */
package com.brirolor.meiguanggong.base.loginManager.client

import androidx.fragment.app.FragmentManager
import com.brirolor.meiguanggong.base.loginManager.LoginClientInterface
import com.brirolor.meiguanggong.base.loginManager.LoginViewModel
import com.un.mvvm.ui.TaskFragment

/**
 * Login with phone number and password (POST /encrypt/ws/pwds/login).
 */
class PswLoginClient(val phone: String, val password: String) : LoginClientInterface {

    override fun startLogin(event: LoginClientInterface.LoginEvent, fm: FragmentManager) {
        TaskFragment.factory(fm).exec {
            getViewModel(LoginViewModel::class.java).pwdLogin(phone, password).observe(this) {
                if (it.loginState == 1) event.success(it.data!!) else event.fail()
            }
        }
    }
}
