/*
 * Holds the isShowUpdatePwd and hasPwd ints; both are required, without defaults.
 */
package com.brirolor.meiguanggong.bean

data class PwdTipData(val isShowUpdatePwd: Int, val hasPwd: Int)
