/*
 * Declares a class with no properties, so instances carry no data.
 */
package com.brirolor.meiguanggong.bean

class AddRoomLimitCount
