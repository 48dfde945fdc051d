package com.brirolor.meiguanggong.database.entity

import java.io.Serializable

/**
 * A pending room review, as stored locally.
 */
class UNAccessVerifyInfo : Serializable {
    var id: String? = null
    var type: Int = 0
    var hId: String? = null
    var areaId: String? = null
    var areaName: String? = null
    var cityName: String = ""
    var coId: String? = null
    var coName: String? = null
    var buildId: String? = null
    var buildName: String? = null
    var unitId: String? = null
    var unitName: String? = null
    var roomId: String? = null
    var roomName: String? = null
    var hGender: Int = 0
    var hName: String? = null

    /** 1 reviewing, 3 rejected */
    var status: Int = 0
    var verifier: String? = null
    var remark: String? = null
}
