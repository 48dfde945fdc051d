/*
 * One room as the server sends it. It carries the ids and names of the room, unit and community,
 * the user's rights and daily time window in the room, and the room's password, equipment grouped
 * by type, family members and smart devices.
 */
package com.brirolor.meiguanggong.bean

import com.brirolor.meiguanggong.database.entity.UNAccessPwd

class UNServiceAPIRoom {
    var rId: String = ""
    var rName: String? = null
    var rCsId: String? = null
    var rCoId: String? = null
    var csName: String? = null
    var csFullName: String? = null
    var communityName: String? = null
    var cityName: String? = null
    var areaName: String? = null
    var coTel: String? = null
    var creator: String? = null
    var rhPowerstarttime: String? = null

    /** "yyyy-MM-dd HH:mm:ss"; "1970-01-01 00:00:00" means no limit */
    var rhPowerendtime: String? = null

    /** 1 householder, 2 renter */
    var rhIshouseholder: Int = 0
    var roomStatus: Int? = null
    var roomType: Int = 0
    /**
     * Video call and phone talk both default to 1, and toRoomItem copies each of them as text.
     */
    var rhIsvideocall: Int = 1
    var rhPhonetalkable: Int = 1
    var startHour: Int = 0
    var startMinute: Int = 0
    /**
     * The default window of 0:00 to 23:59 covers the whole day.
     */
    var endHour: Int = 23
    var endMinute: Int = 59
    var openFace: Int = 0
    var pwdLength: Int = 6
    var exclusivePwd: UNAccessPwd? = null
    var equipmentTypeList: List<UNServiceAPIEquipmentType>? = null
    var houses: List<UNServiceAPIFamily>? = null
    var smartDevices: List<UNServiceAPISmartDevice>? = null
}
