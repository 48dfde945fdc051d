/*
 * Copies fields from server beans into new entities. The room id, and for members the unit id,
 * come from the given room rather than the bean, so each item is tied to that room. Nothing is
 * stored; the caller keeps the results.
 */
package com.brirolor.meiguanggong.request.DataConversion

import com.brirolor.meiguanggong.bean.UNServiceAPIFamily
import com.brirolor.meiguanggong.bean.UNServiceAPISmartDevice
import com.brirolor.meiguanggong.database.entity.UNAccessFamily
import com.brirolor.meiguanggong.database.entity.UNAccessRoom
import com.brirolor.meiguanggong.database.entity.UNAccessSmartDevice

/**
 * Server beans of a room → the entities the pages and the database use.
 */
class UNServiceDataConversion {
    fun conversionFamilyItem(room: UNAccessRoom, family: UNServiceAPIFamily): UNAccessFamily =
        UNAccessFamily().apply {
            familyID = family.hId
            unitID = room.unitID
            roomID = room.roomID
            mobile = family.hMobile
            name = family.hName
            houseType = family.rhIsHouseHolder
            // Only 1 marks the default member; any other value, 0 included, gives false.
            isdefaultSIP = family.rhIsDefaultSip == 1
            sort = family.sort
        }

    fun conversionSmartDeviceItem(room: UNAccessRoom, device: UNServiceAPISmartDevice): UNAccessSmartDevice =
        UNAccessSmartDevice().apply {
            // Only id, room and MAC are set; every other field keeps the entity's default.
            sdAutoId = device.sdAutoId
            roomID = room.roomID
            sdMac = device.sdMac
        }
}
