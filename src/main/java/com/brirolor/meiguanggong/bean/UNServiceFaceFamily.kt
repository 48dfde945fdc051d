/*
 * Holds a list of family face entries (id, name, face URL, integer nonInductive) and the
 * canContinueAdd flag that gates adding more.
 */
package com.brirolor.meiguanggong.bean

class UNServiceFaceFamily {
    /** 1 = more family faces may be added */
    var canContinueAdd: Int = 0
    var faceVoList: List<UNServiceFamilyData>? = null

    class UNServiceFamilyData {
        var id: String? = null
        var name: String? = null
        var faceUrl: String? = null
        var nonInductive: Int = 0
    }
}
