/*
 * A room's smart devices and family members; both lists default to null.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPIRoomFamily {
    var smartDevices: List<UNServiceAPISmartDevice>? = null
    var houses: List<UNServiceAPIFamily>? = null
}
