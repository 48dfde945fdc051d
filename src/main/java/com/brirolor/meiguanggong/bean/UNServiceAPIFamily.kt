package com.brirolor.meiguanggong.bean

/**
 * A family member of a room, as the server sends it.
 */
class UNServiceAPIFamily {
    var hId: String = ""
    var hName: String? = null
    var hMobile: String? = null
    /** 1 householder, 0 not householder, 2 renter */
    var rhIsHouseHolder: Int = 0
    /** 1 when this member is the room's default (SIP) member */
    var rhIsDefaultSip: Int = 0
    var sort: Int = 0
}
