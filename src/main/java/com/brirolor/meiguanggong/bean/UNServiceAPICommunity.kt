/*
 * A community with its rooms and config. toRoomItem reads coId, coName, cityName and
 * communityConfig from it.
 */
package com.brirolor.meiguanggong.bean

class UNServiceAPICommunity {
    var coId: String? = null
    var coName: String? = null
    var cityName: String? = null
    var areaName: String? = null
    var coTel: String? = null
    var pwdLength: Int = 6
    var coFunControl: Int = 0
    var roomList: List<UNServiceAPIRoom>? = null
    var communityConfig: UNServiceAPICommunityConfig? = null
}
