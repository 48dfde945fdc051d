package com.brirolor.meiguanggong.base.loginManager.client

import androidx.fragment.app.FragmentManager
import com.brirolor.meiguanggong.base.loginManager.LoginClientInterface

/**
 * Login with phone number and password (POST /encrypt/ws/pwds/login).
 */
class PswLoginClient(val phone: String, val password: String) : LoginClientInterface {

    /**
     * The server request comes with the server login; until then the login fails.
     */
    override fun startLogin(event: LoginClientInterface.LoginEvent, fm: FragmentManager) {
        event.fail()
    }
}
