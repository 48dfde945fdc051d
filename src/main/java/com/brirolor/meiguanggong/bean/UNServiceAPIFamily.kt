package com.brirolor.meiguanggong.bean

/**
 * A family member of a room, as the server sends it.
 */
class UNServiceAPIFamily
