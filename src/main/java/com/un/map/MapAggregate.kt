/*
 * Holds the Gaode, Baidu and Tencent map objects in one fixed array and filters them by whether
 * each reports its app installed.
 */
package com.un.map

import com.un.map.baidumap.BDMap
import com.un.map.gaodemap.GDMap
import com.un.map.qqmap.QQMap

object MapAggregate {

    private val mapListLazy by lazy {
        arrayOf<IMap>(
            GDMap, BDMap, QQMap
        )
    }

    /**
     * 获取已安装的地图列表
     */
    fun getSupportiveMapList(): MutableList<IMap> {
        var mapList = ArrayList<IMap>()
        getMapList().let { maps ->
            for (map in maps) {
                // The result keeps the array's order; an empty list means none reported installed.
                if (map.isInstallApp()) {
                    mapList.add(map)
                }
            }
        }
        return mapList
    }

    /**
     * 获取所有支持的地图列表
     */
    fun getMapList() = mapListLazy
}
