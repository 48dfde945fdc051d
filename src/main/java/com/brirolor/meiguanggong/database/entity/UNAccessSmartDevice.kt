package com.brirolor.meiguanggong.database.entity

import java.io.Serializable

/**
 * A smart device (wrist door lock) bound to a room.
 */
class UNAccessSmartDevice : Serializable {
    var sdAutoId: String? = null
    var roomID: String? = null
    var sdMac: String? = null
}
