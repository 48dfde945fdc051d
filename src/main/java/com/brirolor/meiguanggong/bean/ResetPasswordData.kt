/*
 * Immutable phone and password pair, both non-null strings without defaults.
 */
package com.brirolor.meiguanggong.bean

data class ResetPasswordData(val phone: String, val password: String)
