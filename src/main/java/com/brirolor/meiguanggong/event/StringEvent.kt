package com.brirolor.meiguanggong.event

/**
 * EventBus message between pages: type says what changed (1 house list, 11/12 family of the
 * room in str, 13 machine password), str carries the room id where there is one.
 */
class StringEvent {
    var type: Int = 0
    var str: String? = null
}
