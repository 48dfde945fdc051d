/*
 * Sends the account cancellation request on launchIo and returns a LiveData that gets true only
 * once call returns without throwing. Nothing here ever sets it to false.
 */
package com.brirolor.meiguanggong.pages.cancelAccount

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.base.http.serviceApi
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData

class CancelAccountViewModel(app: Application) : BaseViewModel(app) {

    fun cancelAccount(): LiveData<Boolean> {
        val data = MyLiveData<Boolean>()
        launchIo {
            call(
                serviceApi.cancelAccount()
            )

            data.value = true
        }
        return data
    }

}
