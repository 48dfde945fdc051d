/*
 * Plain mutable holder for one home-screen room entry: an optional UNServiceAPIRoom plus nullable
 * type, status, ids and name.
 */
package com.brirolor.meiguanggong.newpages.home.viewmodel

import com.brirolor.meiguanggong.bean.UNServiceAPIRoom

class AccessHomeRoomModel {
    var type: Int? = null
    var room: UNServiceAPIRoom? = null
    var isWiseCol: Boolean = false
    var status: Int? = null
    var id: String? = null
    var coId: String? = null
    var name: String? = null
}
