/*
 * Immutable room id, user id and pwd; equality compares all three.
 */
package com.brirolor.meiguanggong.bean

data class SetPsdData(val roomId: String, val userId: String, val pwd: String)
