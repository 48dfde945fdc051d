/*
 * An immutable value of a user id, a room id and a device MAC, compared by value.
 */
package com.brirolor.meiguanggong.bean

data class UnBindSmartDeviceData(val userId: String, val roomID: String, val sdMac: String)
