/*
 * Fetches a room's family members and smart devices from the service, converts each remote entry
 * against that room, and publishes the two lists to the view model's accessFamily and accessDevice
 * holders. A null roomID throws at the `!!`; a null or empty section just yields an empty list.
 */
package com.brirolor.meiguanggong.pages.roomSetting

import com.brirolor.meiguanggong.base.http.serviceApi
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.database.entity.UNAccessSmartDevice
import com.brirolor.meiguanggong.request.DataConversion.UNServiceDataConversion
import com.un.mvvm.http.call

fun SettingFamilyViewModel.FamilyDataLoader(room: UNAccessRoom) {
    val serverFamilyMembers = serviceApi.queryFamilyMembers(room.roomID!!).call()

    val accessSmartDevice = serverFamilyMembers.smartDevices //智能设备
    val accessFamily = serverFamilyMembers.houses            //家庭成员

    // Both lists start empty and are always assigned below, so a response with no members or
    // devices clears whatever the previous room had shown.
    val family = arrayListOf<UNAccessFamily>()
    val devices = arrayListOf<UNAccessSmartDevice>()
    if (!accessFamily.isNullOrEmpty()) {
        accessFamily.forEach { remoteFamily ->
            family += UNServiceDataConversion().conversionFamilyItem(room, remoteFamily)
        }
    }


    if (!accessSmartDevice.isNullOrEmpty()) {
        accessSmartDevice.forEach { remoteDevice ->
            devices += UNServiceDataConversion().conversionSmartDeviceItem(room, remoteDevice)
        }
    }
    // The family list is published first. SettingFamilyGlobalRoomActivity reacts to accessFamily,
    // so at that moment accessDevice may still hold the previous room's devices.
    this.accessFamily.value = family
    accessDevice.value = devices
}
