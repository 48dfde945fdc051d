package com.un.base.loginManager

import androidx.fragment.app.FragmentManager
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
}
