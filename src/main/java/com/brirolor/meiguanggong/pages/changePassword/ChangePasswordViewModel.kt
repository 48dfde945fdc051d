package com.brirolor.meiguanggong.pages.changePassword

import android.app.Application
import androidx.lifecycle.LiveData
import com.un.base.config.userConfig
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData

class ChangePasswordViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The request carries the bound phone and the new password; the old one is only checked on
     * the screen. The result becomes true once the server accepts it.
     */
    fun resetPassword(oldPassword: String, newPassword: String): LiveData<Boolean> {
        val result = MyLiveData<Boolean>()
        launchIo(isLoading = true) {
            ResetPasswordAction(userConfig.mobile ?: "", newPassword, result)
        }
        return result
    }
}
