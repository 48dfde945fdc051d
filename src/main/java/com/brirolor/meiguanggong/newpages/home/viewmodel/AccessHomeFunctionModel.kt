/*
 * Pairs an optional FunctionBean with an integer type, whose intended values are the three
 * companion constants.
 */
package com.brirolor.meiguanggong.newpages.home.viewmodel

import com.brirolor.meiguanggong.newpages.home.FunctionBean

class AccessHomeFunctionModel {
    var functionBean: FunctionBean? = null
    var type: Int = 0

    companion object {
        const val Fnction_VIDEO_CALL = 0
        const val Fnction_TEMPORARY = 2
        const val Fnction_CALL_PROPERTY = 1
    }
}
