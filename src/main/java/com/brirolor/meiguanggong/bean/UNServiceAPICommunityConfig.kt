package com.brirolor.meiguanggong.bean

class UNServiceAPICommunityConfig {
    var coId: String? = null

    /** 1 = visitor entry available */
    var appVisitorStatus: Int = 0

    /** 1 = property fees payable in the app */
    var propertyPayStatus: Int = 0
    var findUrl: String = ""

    /** "1" = smart-community (wise) community */
    var isScpCommunity: String = ""
}
