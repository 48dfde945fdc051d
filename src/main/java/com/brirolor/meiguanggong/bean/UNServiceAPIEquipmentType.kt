/*
 * A type label with its equipment list; both start null.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIEquipmentType {
    var type: String? = null
    var equipmentList: List<UNServiceAPIEquipment>? = null
}
