package com.brirolor.meiguanggong.pages.main2

import com.brirolor.meiguanggong.bean.UNServiceAPIRoom
import com.brirolor.meiguanggong.database.entity.UNAccessVerifyInfo

/**
 * One row of the home's room list: an owned room (type 1) or an application under review
 * (status 4 reviewing, 5 rejected, with verifyInfo set).
 */
class MainRoomModel {
    var type: Int = 0
    var room: UNServiceAPIRoom? = null
    var wiseCol: Boolean = false
    var status: Int? = null
    var id: String? = null
    var coId: String? = null
    var name: String? = null
    var verifyInfo: UNAccessVerifyInfo? = null
}
