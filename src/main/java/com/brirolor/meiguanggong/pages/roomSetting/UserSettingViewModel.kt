/*
 * Supplies room-setting data from UserHouseDetailCache and saves a room's machine password. The
 * background methods each return a new MyLiveData that is filled inside launchIo. The password
 * lookup and the family lookup run synchronously instead. Submitting a password calls the server,
 * then inserts or updates the local password row, and only then emits true.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.app.Application

import androidx.lifecycle.LiveData

import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.HouseDetail.getFristEquipmentItem
import com.brirolor.meiguanggong.base.HouseDetail.getRoomItem
import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.bean.SetPsdData
import com.brirolor.meiguanggong.bean.UNServiceAPIFamily
import com.brirolor.meiguanggong.database.database.DatabaseUtil
import com.brirolor.meiguanggong.database.entity.UNAccessEquipment
import com.brirolor.meiguanggong.database.entity.UNAccessPwd
import com.un.base.config.userConfig
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.utils_.MyLiveData

class UserSettingViewModel(val app: Application) : BaseViewModel(app) {
    /**
     * Updated only when both IDs are non-null and the cached list is non-empty. Otherwise it keeps
     * its previous value.
     */
    val familyList = MyMutableLiveData<List<UNServiceAPIFamily>>()

    //室内机初始化，默认连接设备入口生成
    fun equipGeneration(communityID: String, roomId: String): LiveData<UNAccessEquipment?> {
        // If the cache finds no equipment, observers receive null rather than getting no emission.
        val data = MyLiveData<UNAccessEquipment?>()
        launchIo{
            val fristEquipmentItem = getFristEquipmentItem(UserHouseDetailCache.instance, communityID, roomId)
            data.setValue(fristEquipmentItem)
        }
        return data
    }

    //获取family列表
    fun getFamilyBySingleRoom(communityID: String?, roomId: String?) {
        if (communityID == null || roomId == null) return
        val list = UserHouseDetailCache.instance.getFamilyList(communityID, roomId)
        if (list.isNullOrEmpty()) return

        familyList.value = list
    }

    /**
     * When roomId is null or the room is not cached, no value is ever set, so observers never
     * fire.
     */
    fun getSwitchTab(roomId: String?): LiveData<Boolean> {
        val data = MyLiveData<Boolean>()
        launchIo {
            if (roomId == null) return@launchIo
            val roomItem = getRoomItem(UserHouseDetailCache.instance, roomId)
            if (roomItem != null) {
                //拨号和呼叫，都为0，才可以切换
                data.setValue(roomItem.rhPhonetalkable == "0" && roomItem.rhIsvideocall == "0")
            }
        }
        return data
    }

    fun initUserMachinePwd(roomId: String): MyLiveData<UNAccessPwd?> {
        val data = MyLiveData<UNAccessPwd?>()
        // Runs synchronously on the caller's thread. When the room or its password is missing, the
        // returned LiveData stays empty.
        val roomItem = UserHouseDetailCache.instance.getRoom("", roomId)
        if (roomItem?.exclusivePwd != null) {
            data.setValue(roomItem.exclusivePwd)
        }
        return data
    }

    fun submitUserMachinePwd(pwd: String, roomId: String?): LiveData<Boolean> {
        val data = MyLiveData<Boolean>()
        launchIo(isNeedCommon = true) {
            // Sets the loading text before the network call so the setting-data message is shown
            // while it runs.
            loading.message = resString(R.string.setting_data)

            // A null roomId or userId throws here, inside the coroutine, before any request is
            // sent.
            val setPsdData = SetPsdData(roomId!!, userConfig.userId!!, pwd)
            call(serviceApi.updateRoomPsd(setPsdData))
            val accessPwd = UNAccessPwd()
            accessPwd.roomID = roomId
            accessPwd.exclusivePwd = pwd
            // Acts as an upsert keyed by room ID: it inserts when no password row exists for the
            // room and updates the row otherwise.
            if (DatabaseUtil.database.getUNAccessPwdDao().getPwd(roomId) == null){
                DatabaseUtil.database.getUNAccessPwdDao().insert(accessPwd)
            } else{
                DatabaseUtil.database.getUNAccessPwdDao().update(accessPwd)
            }

            // Only true is ever emitted, and only after the server call and the database write
            // have completed.
            data.setValue(true)
        }
        return data
    }
}
