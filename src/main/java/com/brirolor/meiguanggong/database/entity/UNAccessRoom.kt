package com.brirolor.meiguanggong.database.entity

import java.io.Serializable

/**
 * A room of the user as the room pages use it (also passed in the "room" and "HouseBean" extras).
 */
class UNAccessRoom : Serializable {
    var roomID: String? = null
    var roomName: String? = null
    var unitID: String? = null
    var unitFullname: String? = null
    var communityID: String? = null
    var communityName: String? = null
    var cityName: String? = null

    /** "1" householder, "2" renter */
    var roomIshousehodler: String? = null
    var creator: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var roomType: Int = 0
    var isWiseCol: Boolean = false

    /** "0" or "1" */
    var rhIsvideocall: String? = null
    var rhPhonetalkable: String? = null
    var startHour: Int = 0
    var startMinute: Int = 0
    var endHour: Int = 23
    var endMinute: Int = 59
}
