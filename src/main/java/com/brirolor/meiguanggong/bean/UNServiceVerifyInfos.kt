package com.brirolor.meiguanggong.bean

/**
 * A room review of the user (adding a room waits for the householder or the property).
 */
class UNServiceVerifyInfos {
    var id: String = ""
    var type: Int = 0
    var hId: String? = null
    var hName: String? = null
    var hGender: Int = 0
    var areaId: String? = null
    var areaName: String? = null
    var cityName: String? = null
    var coId: String = ""
    var coName: String? = null
    var buildId: String? = null
    var buildName: String? = null
    var unitId: String? = null
    var unitName: String? = null
    var roomId: String = ""
    var roomName: String? = null

    /** 1 reviewing, 3 rejected */
    var status: Int = 0
    var verifier: String? = null
    var remark: String? = null
}
