package com.un.base.loginManager

import androidx.fragment.app.FragmentManager
import com.un.base.config.loginConfig
import com.un.base.config.userConfig
import com.un.mvvm.ui.viewModel.ViewModelEvent

/**
 * Built on first access. lazy is synchronized by default, so every caller shares one instance.
 */
val loginOperate: LoginOperate by lazy { LoginOperate() }

/**
 * The base module's way to the app's login manager, which BaseModelsInit hands in.
 */
class LoginOperate {
    interface LoginManager {
        fun logOut(fm: FragmentManager, isStartLogin: Boolean, type: Int = 0)
    }

    lateinit var loginManager: LoginManager

    /** true on each log-in, false on each log-out */
    val logInOutEvent = ViewModelEvent<Boolean>()

    fun logOut(fm: FragmentManager, isStartLogin: Boolean) = loginManager.logOut(fm, isStartLogin)

    /**
     * Saves a login answer: the tokens in loginConfig, the user in userConfig; login is set last,
     * so whoever watches it finds the rest in place. Then logInOutEvent reports true.
     */
    fun logIn(data: UNServiceAPIOneKeyLogin) {
        loginConfig.token = data.token ?: data.accessToken
        loginConfig.accessToken = data.accessToken ?: data.token
        loginConfig.refreshToken = data.refreshToken
        loginConfig.accessExpires = data.accessExpires
        loginConfig.refreshExpires = data.refreshExpires
        loginConfig.threeOfFourExpires = data.threeOfFourExpires
        userConfig.userId = data.userId
        userConfig.mobile = data.mobile
        data.mobile?.let { userConfig.userAccount = it }
        userConfig.userNick = data.nickName
        userConfig.userAvatar = data.userAvatar
        loginConfig.login = true
        logInOutEvent.value = true
    }
}
