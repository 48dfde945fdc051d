package com.brirolor.meiguanggong.bean

class UNServiceAPISmartDevice {
    var sdAutoId: String? = null
    var sdMac: String? = null
}
