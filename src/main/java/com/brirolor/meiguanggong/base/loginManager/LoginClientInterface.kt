package com.brirolor.meiguanggong.base.loginManager

import androidx.fragment.app.FragmentManager

/**
 * One way of logging in (password, SMS code, one-key, QQ). The client reports its outcome
 * through the event.
 */
interface LoginClientInterface {

    interface LoginEvent {
        fun success(data: Any)
        fun fail()
    }

    fun startLogin(event: LoginEvent, fm: FragmentManager)
}
