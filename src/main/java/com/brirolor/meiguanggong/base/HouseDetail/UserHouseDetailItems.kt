/*
 * Converts the server-form house detail held in a UserHouseDetailCache into the database entity
 * objects. Each lookup walks cache.communityList, or the cache's equipment lists, and hands each
 * match to one of three private mappers that copy fields one at a time. Every call builds new
 * entity objects and never writes back into the cache. A null top-level list gives null, while a
 * community whose roomList is null just contributes no rooms.
 */
package com.brirolor.meiguanggong.base.HouseDetail

import com.brirolor.meiguanggong.bean.UNServiceAPICommunity
import com.brirolor.meiguanggong.bean.UNServiceAPIEquipment
import com.brirolor.meiguanggong.bean.UNServiceAPIRoom
import com.brirolor.meiguanggong.bean.UNServiceVerifyInfos
import com.brirolor.meiguanggong.database.entity.UNAccessEquipment
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.database.entity.UNAccessVerifyInfo

/**
 * The cached house detail as the entity forms the room, call and setting pages use.
 */

/** Every room of every community; null when no house detail is held. */
fun getRoomItems(cache: UserHouseDetailCache): List<UNAccessRoom>? =
    cache.communityList?.flatMap { community ->
        community.roomList?.map { toRoomItem(community, it) } ?: emptyList()
    }

/** The room with that id, searched in every community. */
fun getRoomItem(cache: UserHouseDetailCache, roomId: String): UNAccessRoom? {
    // Goes through the communities in order and returns from the whole function at the first room
    // whose rId matches. With duplicate ids, the earliest community wins, and a null roomList is
    // skipped.
    cache.communityList?.forEach { community ->
        community.roomList?.find { it.rId == roomId }?.let { return toRoomItem(community, it) }
    }
    // Reached when communityList is null or when no room in any community matches.
    return null
}

/** The device with that id (eqAutoid), searched in every room. */
fun getEquipmentItem(cache: UserHouseDetailCache, equipmentId: String): UNAccessEquipment? =
    cache.getEquipmentList()?.find { it.eqAutoid == equipmentId }?.let { toEquipmentItem(it) }

/** The first device of the room, or null when it has none. */
fun getFristEquipmentItem(
    cache: UserHouseDetailCache,
    communityId: String,
    roomId: String
): UNAccessEquipment? =
    cache.getEquipmentList(communityId, roomId)?.firstOrNull()?.let { toEquipmentItem(it) }

/**
 * Maps each review in order. It returns null when the cache holds no review list and an empty list
 * when that list is empty.
 */
fun getReviewItems(cache: UserHouseDetailCache): List<UNAccessVerifyInfo>? =
    cache.reviewList?.map { toVerifyItem(it) }

/**
 * The community supplies the community id, name, city and smart-community flag. Everything else,
 * including the unit id and unit name, comes from the room itself.
 */
private fun toRoomItem(community: UNServiceAPICommunity, room: UNServiceAPIRoom): UNAccessRoom =
    UNAccessRoom().apply {
        roomID = room.rId
        roomName = room.rName
        unitID = room.rCsId
        unitFullname = room.csFullName
        communityID = community.coId
        communityName = community.coName
        cityName = community.cityName
        // The int flag is stored as its decimal text, so 1 becomes "1". rhIsvideocall and
        // rhPhonetalkable below are converted the same way.
        roomIshousehodler = room.rhIshouseholder.toString()
        creator = room.creator
        startTime = room.rhPowerstarttime
        endTime = room.rhPowerendtime
        roomType = room.roomType
        // True only when the community has a config whose isScpCommunity is exactly "1". A missing
        // config gives false.
        isWiseCol = community.communityConfig?.isScpCommunity == "1"
        rhIsvideocall = room.rhIsvideocall.toString()
        rhPhonetalkable = room.rhPhonetalkable.toString()
        // Copies the room's daily time window as it stands. The room's field defaults give 0:00 to
        // 23:59.
        startHour = room.startHour
        startMinute = room.startMinute
        endHour = room.endHour
        endMinute = room.endMinute
    }

/**
 * Copies only the id and the name. Other equipment fields, such as eqIsonline and openType, are
 * not carried over.
 */
private fun toEquipmentItem(equipment: UNServiceAPIEquipment): UNAccessEquipment =
    UNAccessEquipment().apply {
        equipmentID = equipment.eqAutoid
        equipmentName = equipment.eqName
    }

private fun toVerifyItem(verifyData: UNServiceVerifyInfos): UNAccessVerifyInfo =
    UNAccessVerifyInfo().apply {
        id = verifyData.id
        areaId = verifyData.areaId
        areaName = verifyData.areaName
        coId = verifyData.coId
        coName = verifyData.coName
        buildId = verifyData.buildId
        buildName = verifyData.buildName
        unitId = verifyData.unitId
        unitName = verifyData.unitName
        roomId = verifyData.roomId
        roomName = verifyData.roomName
        hId = verifyData.hId
        hName = verifyData.hName
        hGender = verifyData.hGender
        remark = verifyData.remark
        type = verifyData.type
        verifier = verifyData.verifier
        status = verifyData.status
        // A null cityName is stored as an empty string. All other fields are copied unchanged.
        cityName = verifyData.cityName ?: ""
    }
