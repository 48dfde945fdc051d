/*
 * Every call creates a new LiveData, starts the matching request on an IO coroutine with the
 * loading flag set, and returns that LiveData at once. The request posts its result there later.
 * Repeated calls therefore give separate results that are not shared. verifyNewMobile reports an
 * Int where the other two report a Boolean.
 */
package com.brirolor.meiguanggong.pages.self.changePhone

import android.app.Application
import androidx.lifecycle.LiveData
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData

class ChangePhoneViewModel(app: Application) : BaseViewModel(app) {

    fun sendVerify(mobile: String?): LiveData<Boolean> {
        val liveData = MyLiveData<Boolean>()
        launchIo(isLoading = true) { sendVerifyCode(mobile, liveData) }
        return liveData
    }

    fun verifyOldMobile(mobile: String?, verifyCode: String?): LiveData<Boolean> {
        val liveData = MyLiveData<Boolean>()
        launchIo(isLoading = true) { verifyOldMobile(mobile, verifyCode, liveData) }
        return liveData
    }

    fun verifyNewMobile(mobile: String?, verifyCode: String?): LiveData<Int> {
        val liveData = MyLiveData<Int>()
        launchIo(isLoading = true) { verifyNewMobile(mobile, verifyCode, liveData) }
        return liveData
    }
}
