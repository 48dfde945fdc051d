/*
 * Keeps a user's whole house tree in memory, backed by a stored copy under the fetchAllData key.
 * The shared instance reads that copy when it is created. saveData updates memory only when
 * CacheData accepts the write, and cleanCacheData clears both. The getters drill down from
 * community to room to equipment type, where an empty id means no filter, so results are merged
 * across every match.
 */
package com.brirolor.meiguanggong.base.HouseDetail

import com.google.gson.reflect.TypeToken
import com.brirolor.meiguanggong.bean.UNServiceAPICommunity
import com.brirolor.meiguanggong.bean.UNServiceAPICommunityConfig
import com.brirolor.meiguanggong.bean.UNServiceAPIEquipment
import com.brirolor.meiguanggong.bean.UNServiceAPIEquipmentType
import com.brirolor.meiguanggong.bean.UNServiceAPIFamily
import com.brirolor.meiguanggong.bean.UNServiceAPIRoom
import com.brirolor.meiguanggong.bean.UNServiceAPISmartDevice
import com.brirolor.meiguanggong.bean.UNServiceAPIUser
import com.brirolor.meiguanggong.bean.UNServiceVerifyInfos
import com.un.utils_.CacheData
import com.un.utils_.XLogUtils

class UserHouseDetailCache {

    /**
     * Filled from the stored copy when the instance is made, then set by saveData and cleared by
     * cleanCacheData.
     */
    var userData: UNServiceAPIUser? = loadCacheData()
        private set

    companion object {
        /**
         * Created on first access; creating it calls loadCacheData.
         */
        val instance: UserHouseDetailCache by lazy { UserHouseDetailCache() }

        fun loadCacheData(): UNServiceAPIUser? {
            return CacheData.readData(
                "fetchAllData",
                object : TypeToken<UNServiceAPIUser>() {}.type
            )
        }
    }

    fun cleanCacheData() {
        // Storage is cleared as well as memory, so a later load does not bring back the old copy.
        CacheData.del("fetchAllData")
        userData = null
    }

    val communityList: List<UNServiceAPICommunity>?
        get() = userData?.community

    /**
     * Returns the first community whose coId matches, or null if there is no user data or no
     * match.
     */
    fun getCommunity(communityID: String): UNServiceAPICommunity? =
        communityList?.find { it.coId == communityID }


    val reviewList: List<UNServiceVerifyInfos>?
        get() = userData?.reviewList


    val houseUser: UNServiceAPIUser.UNServiceAPIHouser?
        get() = userData?.house

    fun getCommunityConfig(communityId: String): UNServiceAPICommunityConfig? =
        communityList?.find { it.coId == communityId }?.communityConfig

    /**
     * An empty communityId keeps every community, and a null roomList adds nothing. For example,
     * communities with 2 and 3 rooms give 5 rooms for "" and 2 for the first id.
     */
    fun getRoomList(communityId: String = ""): List<UNServiceAPIRoom>? =
        communityList?.filter { communityId.isEmpty() || it.coId == communityId }
            ?.flatMap { it.roomList ?: mutableListOf() }

    /**
     * With the default empty communityId, every community is searched and the first matching rId
     * wins.
     */
    fun getRoom(communityId: String = "", roomId: String): UNServiceAPIRoom? =
        getRoomList(communityId)?.find { it.rId == roomId }


    fun getFamilyList(communityId: String = "", roomId: String = ""): List<UNServiceAPIFamily>? =
        getRoomList(communityId)?.filter { roomId.isEmpty() || it.rId == roomId }
            ?.flatMap { it.houses ?: mutableListOf() }

    fun getEquipmentTypeList(
        communityId: String = "",
        roomId: String = ""
    ): List<UNServiceAPIEquipmentType>? =
        getRoomList(communityId)?.filter { roomId.isEmpty() || it.rId == roomId }
            ?.flatMap { it.equipmentTypeList ?: mutableListOf() }


    fun getEquipmentList(
        communityId: String = "",
        roomId: String = "",
        equipmentType: String = ""
    ): List<UNServiceAPIEquipment>? {
        // For example, equipmentType "lock" keeps only the type entries whose type is "lock", then
        // merges their equipmentList.
        return getEquipmentTypeList(communityId, roomId)?.filter {
            equipmentType.isEmpty() || it.type == equipmentType
        }
            ?.flatMap { it.equipmentList ?: mutableListOf() }
    }


    fun getWearableDevices(
        communityId: String = "",
        roomId: String = "",
    ): List<UNServiceAPISmartDevice>? {
        return getRoomList(communityId)?.filter { roomId.isEmpty() || it.rId == roomId }
            ?.flatMap { it.smartDevices ?: mutableListOf() }
    }


    val getQRCodeScanEnable: Boolean
        get() {
            // A missing user or any value other than 1 reads as false.
            return userData?.qrCodeScanEnable == 1
        }

    fun saveData(data: UNServiceAPIUser): Boolean {
        // A false result covers both a failed write and data equal to what is stored, as the log
        // says; userData stays as it was in both cases.
        return if (CacheData.saveDataCheck("fetchAllData", data)) {
            userData = data

            true
        } else {
            XLogUtils.i("缓存数据保存失败，或者数据一致忽略")
            false
        }

    }
}
