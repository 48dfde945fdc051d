package com.brirolor.meiguanggong.bean

class UNServiceAPIEquipment {
    var eqAutoid: String = ""
    var eqName: String? = null
    var eqDisplayName: String? = null
    var eqNum: String? = null
    var eqModelnumber: String? = null

    /** 0 = offline, so the temporary password is offered */
    var eqIsonline: Int = 0
    var openType: Int = 0
}
