/*
 * A smart device: sdAutoId defaults to empty, sdMac may be null.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPISmartDevice {
    var sdAutoId: String = ""
    var sdMac: String? = null
}
