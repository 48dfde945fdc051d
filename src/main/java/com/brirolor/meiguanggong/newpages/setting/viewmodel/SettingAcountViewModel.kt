/*
 * Backs the account settings screen. getAllRoomDatas fills accessRoomAll and accessVerifyInfo from
 * the shared UserHouseDetailCache instance, and cancelAccount sends the cancellation request. Each
 * method returns a new LiveData that reports when it has finished, so callers observe that value
 * to know when loading has ended.
 */
package com.brirolor.meiguanggong.newpages.setting.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.HouseDetail.getReviewItems
import com.brirolor.meiguanggong.base.HouseDetail.getRoomItems
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.database.entity.UNAccessVerifyInfo
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.utils_.MyLiveData

class SettingAcountViewModel(val app: Application) : BaseViewModel(app) {
    val accessRoomAll = MyMutableLiveData<List<UNAccessRoom>>()
    val accessVerifyInfo = MyMutableLiveData<List<UNAccessVerifyInfo>>()

    // 注销账户
    fun cancelAccount(): LiveData<Boolean> {
        val liveData = MyLiveData<Boolean>()
        launchIo(isLoading = true) {
            call(serviceApi.cancelAccount())
            // This line runs only if call returns without throwing, so observers get true only
            // after the request completes. Nothing here ever posts false.
            liveData.value = true
        }
        return liveData
    }

    fun getAllRoomDatas(): MyLiveData<Boolean> {
        val liveData = MyLiveData<Boolean>()
        // On failure the handler posts false, which lets callers tell a failed load from the true
        // posted at the end.
        launchIo(isLoading = false, onError = { liveData.value = false; return@launchIo false }) {
            loading.message = resString(R.string.loading_data)
            accessRoomAll.value = getRoomItems(UserHouseDetailCache.instance)
            accessVerifyInfo.value = getReviewItems(UserHouseDetailCache.instance)
            liveData.value = true
        }

        return liveData
    }

}
