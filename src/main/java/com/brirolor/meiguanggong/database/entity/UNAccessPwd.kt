package com.brirolor.meiguanggong.database.entity

import java.io.Serializable

/**
 * The exclusive door password of a room.
 */
class UNAccessPwd : Serializable {
    var roomID: String? = null
    var exclusivePwd: String? = null
}
