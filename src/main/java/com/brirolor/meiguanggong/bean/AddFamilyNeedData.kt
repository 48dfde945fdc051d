/*
 * Immutable url, userId, type and name; equality compares all four.
 */
package com.brirolor.meiguanggong.bean

data class AddFamilyNeedData(val url: String, val userId: String, val type: Int, val name: String)
