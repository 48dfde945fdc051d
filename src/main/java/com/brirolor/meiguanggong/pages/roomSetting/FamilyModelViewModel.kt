/*
 * Holds a room and its families for the room-setting screens in live data, and sends delete and
 * room-setting requests for one family. configFamilysAndRoomInfo fills the room and family list
 * before raising loadRoomSuccess. The two request methods run inside launchIo with a loading
 * message and raise refreshFamily so observers reload the families.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import android.app.Application
import com.brirolor.meiguanggong.R
import com.brirolor.meiguanggong.base.http.getServiceApi
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.un.base.utils.resString
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.mvvm.ui.viewModel.MyMutableLiveData
import com.un.utils_.MyLiveData

open class FamilyModelViewModel(val app: Application):BaseViewModel(app) {
    val unAccessRoom=MyLiveData<UNAccessRoom>()
    val accessFamily= MyMutableLiveData<List<UNAccessFamily>>()
    val loadRoomSuccess = MyLiveData<Boolean>()
    val refreshFamily = MyLiveData<Boolean>()
    /**
     * loadRoomSuccess is set last, so an observer reacting to it already finds unAccessRoom and
     * accessFamily filled.
     */
    fun configFamilysAndRoomInfo(roomItem:UNAccessRoom,familyItems:List<UNAccessFamily>){
        unAccessRoom.value = roomItem
        accessFamily.value = familyItems
        loadRoomSuccess.value = true
    }
    fun deleteFamilyMember(family:UNAccessFamily){
        launchIo(showLoading = true){
            loading.setMessage(resString(R.string.delete_data))
            // unitID, roomID and familyID must all be non-null; if one is null, the !! operator
            // throws before any request is built.
            getServiceApi().deleteRoomHouse(family.unitID!!,family.roomID!!,family.familyID!!).call()
            refreshFamily.value = true
        }
    }
    // Prefers the last family flagged as default SIP, otherwise the last one with house type 1
    fun getDefalutFamily(listF: List<UNAccessFamily>): UNAccessFamily? {
             var familyeNew: UNAccessFamily? = null
             var familyeOld: UNAccessFamily? = null
             // Each match overwrites the previous one. For [A houseType 1, B default SIP, C
             // houseType 1] the loop ends with familyeNew C and familyeOld B, and returns B. An
             // empty list returns null.
             for (it in listF) {
                 if (it.houseType == 1) familyeNew = it
                 if (it.isdefaultSIP) familyeOld = it
             }
            if(familyeOld==null) return familyeNew
            return familyeOld
    }

    fun openFamilyModel(unAccessRoom: UNAccessRoom, family: UNAccessFamily,accessFamilyList:List<UNAccessFamily>) {
        // refreshFamily is also raised inside the dismissLoading callback, which returns false, as
        // well as after the request.
        launchIo(dismissLoading = {refreshFamily.value = true;return@launchIo false},showLoading = true){
            loading.setMessage(resString(R.string.setting_data))
            getServiceApi().roomSetting(unAccessRoom.unitID!!,family.familyID!!,unAccessRoom.roomID!!,"1",unAccessRoom.roomType.toString()).call()
            refreshFamily.value = true
        }
    }
}
