package com.un.map

import android.content.Context

/** 一款第三方地图应用 */
interface IMap {
    /** 显示给用户的名字 */
    val name: String

    /** 是否已安装 */
    fun isInstallApp(): Boolean

    /** 打开地图应用并标记位置，未安装时返回 false */
    fun startMarker(context: Context, markerBean: MarkerBean): Boolean
}
