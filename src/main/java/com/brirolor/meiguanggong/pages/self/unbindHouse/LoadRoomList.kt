/*
 * Fills the given live data with the rooms from the cached user house detail.
 */
package com.brirolor.meiguanggong.pages.self.unbindHouse

import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.base.HouseDetail.getRoomItems
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.un.utils_.MyLiveData

fun loadRoomList(data: MyLiveData<List<UNAccessRoom>>) {
    // A null result from getRoomItems becomes an empty list, so observers never receive null.
    val houses = getRoomItems(UserHouseDetailCache.instance) ?: mutableListOf()
    data.value = houses
}
