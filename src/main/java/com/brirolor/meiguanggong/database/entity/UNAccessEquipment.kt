package com.brirolor.meiguanggong.database.entity

import java.io.Serializable

class UNAccessEquipment : Serializable {
    var equipmentID: String? = null
    var equipmentName: String? = null
}
