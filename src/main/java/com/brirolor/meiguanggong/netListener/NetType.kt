/*
 * Plain enum of four constants with no fields or behaviour of its own.
 */
package com.brirolor.meiguanggong.netListener

/**
 * 网络类型（NetListenerLiveData 的值）
 */
enum class NetType {
    WIFI, CELL, NONE, Connected
}
