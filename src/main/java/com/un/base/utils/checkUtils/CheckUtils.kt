package com.un.base.utils.checkUtils

import com.un.formCheck.ItemCheck

/**
 * Form rules for ItemCheck. Each adds a rule with the message shown when it fails and returns the
 * same ItemCheck, so rules chain.
 */
fun itemCheck(getter: () -> String?): ItemCheck = ItemCheck(getter)

@JvmName("itemCheckOf")
fun (() -> String?).itemCheck(): ItemCheck = ItemCheck(this)

fun ItemCheck.isNotEmpty(message: String): ItemCheck = addRule(message) { !it.isNullOrEmpty() }

// 6-16 characters without spaces
fun ItemCheck.isPassword(message: String): ItemCheck = addRule(message) { it != null && Regex("^\\S{6,16}$").matches(it) }

// 8-16 characters with a digit, a lower- and an upper-case letter, as the reset-password screen asks
fun ItemCheck.isPasswordNew(message: String): ItemCheck =
    addRule(message) { it != null && Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(.{8,16})$").matches(it) }

fun ItemCheck.isEquals(other: String?, message: String): ItemCheck = addRule(message) { it == other }

fun ItemCheck.isNotEquals(other: String?, message: String): ItemCheck = addRule(message) { it != other }

fun ItemCheck.isPhoneNumber(message: String): ItemCheck = addRule(message) { it != null && Regex("^1\\d{10}$").matches(it) }

fun ItemCheck.isSmsCode(message: String): ItemCheck = addRule(message) { it != null && Regex("^\\d{4,6}$").matches(it) }
