/*
 * Holds the room, member and device lists of the room settings page as LiveData. getAllRoom reads
 * the cached house detail and assigns the result directly. requestFamliyData runs FamilyDataLoader
 * for one room on an IO coroutine with the loading indicator shown.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.app.Application
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.HouseDetail.getRoomItems
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.database.entity.UNAccessSmartDevice
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData

class SettingFamilyViewModel(app: Application) : BaseViewModel(app) {
    val UNAccessRoomAll = MyLiveData<List<UNAccessRoom>>()
    val accessFamily = MyLiveData<List<UNAccessFamily>>()
    val accessDevice = MyLiveData<List<UNAccessSmartDevice>>()

    /** Every room of the cached house detail. */
    fun getAllRoom() {
        // Runs synchronously on the caller's thread; a null result becomes an empty list, so
        // observers always receive a list.
        UNAccessRoomAll.value = getRoomItems(UserHouseDetailCache.instance) ?: emptyList()
    }

    /** FamilyDataLoader calls the server synchronously, so it runs off the main thread. */
    fun requestFamliyData(room: UNAccessRoom) {
        launchIo(showLoading = true) {
            FamilyDataLoader(room)
        }
    }
}
