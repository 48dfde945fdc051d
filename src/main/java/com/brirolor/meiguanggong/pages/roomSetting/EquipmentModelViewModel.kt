package com.brirolor.meiguanggong.pages.roomSetting

import android.app.Application
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.un.utils_.MyLiveData

/**
 * The equipment/order page: the family page's model plus uploading a new member order.
 */
class EquipmentModelViewModel(app: Application) : FamilyModelViewModel(app) {
    val removeSuccess = MyLiveData<Boolean>()

    fun uploadSortedFamilies(roomId: String, list: List<UNAccessFamily>) {
        launchIo(showLoading = true) {
            sortFamiliesRequest(roomId, list, this@EquipmentModelViewModel)
        }
    }
}
