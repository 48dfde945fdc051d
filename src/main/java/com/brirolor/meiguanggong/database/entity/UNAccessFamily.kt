package com.brirolor.meiguanggong.database.entity

import java.io.Serializable

/**
 * A family member of a room.
 */
class UNAccessFamily : Serializable {
    var familyID: String? = null
    var unitID: String? = null
    var roomID: String? = null
    var mobile: String? = null
    var name: String? = null

    /** 1 = householder */
    var houseType: Int = 0
    var isdefaultSIP: Boolean = false
    var sort: Int = 0
}
