package com.brirolor.meiguanggong.base.loginManager.client

import androidx.fragment.app.FragmentManager
import com.brirolor.meiguanggong.base.loginManager.LoginClientInterface

/**
 * Login with phone number and SMS code (POST /ws/sms/login); sessionCode is the id the code was
 * sent under.
 */
class VerifyCodeLoginLoginClient(val code: String, val sessionCode: String, val phone: String) : LoginClientInterface {

    /**
     * The server request comes with the server login; until then the login fails.
     */
    override fun startLogin(event: LoginClientInterface.LoginEvent, fm: FragmentManager) {
        event.fail()
    }
}
