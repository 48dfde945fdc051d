/*
 * Fetches the current user's community notices in a background coroutine and publishes the result
 * two ways: as LiveData for observers and as a cached list for lookups.
 */
package com.brirolor.meiguanggong.newpages.communityNotice.viewModel

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.bean.CommunityNoticeData
import com.un.base.config.userConfig
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData

/**
 * @Description: 小区公告-视图模型
 */
class CommunityNoticeViewModel(val app: Application) : BaseViewModel(app) {
    /**
     * This stays null until the first load finishes; the list screen reads it to find the notice
     * at a tapped position.
     */
    var noticeDataList: List<CommunityNoticeData>? = null
    /**
     * 获取公告列表数据
     */
    fun loadNoticeList(): LiveData<List<CommunityNoticeData>> {
        val data = MyLiveData<List<CommunityNoticeData>>()
        launchIo(showLoading = false, error = { true }) {
            // If no user id is set, this throws inside the launched block, and neither the
            // LiveData nor the cache gets a value.
            val userId = userConfig.userId!!
            val result = call(serviceApi.fetchCommunityNotice(userId))
            data.value = result
            noticeDataList = result
        }
        // Returns straight away, before the request completes, and the value arrives later.
        return data
    }
}
