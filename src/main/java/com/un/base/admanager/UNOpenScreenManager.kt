/*
 * Decides whether the open-screen ad should be shown, through one lazily created shared instance
 * that reads the user config on each call.
 */
package com.un.base.admanager

import com.un.base.config.getUserConfig

///弹屏管理
class UNOpenScreenManager {

    companion object {
        val instance: UNOpenScreenManager by lazy { UNOpenScreenManager() }
    }

    /**校验弹屏广告*/
    fun isOpenScreenAD(): Boolean {
        return checkOpenScreen()
    }

    /**校验弹屏*/
    fun checkOpenScreen(): Boolean {
        //如果用户未登录
        val idUser = getUserConfig().userId
        // A missing or empty user id or city code gives false.
        if (idUser.isNullOrEmpty()) {
            return false
        }
        val idAddress = getUserConfig().locationCityCode
        if (idAddress.isNullOrEmpty()) {
            return false
        }

        ///弹屏未开启时不校验
        val bEnableOpenScreen = getUserConfig().openScreenState
        // A disabled open-screen switch gives false.
        if (!bEnableOpenScreen) {
            return false
        }

        //如果定位城市在弹屏城市列表中
        val areaId = getUserConfig().openScreenCity
        // With openScreenCity "101,202", location 202 matches and gives false, 303 gives true;
        // entries are not trimmed, so " 202" would not match.
        val strings = areaId.split(",")
        val citiId = getUserConfig().locationCityCode
        for (s in strings) {
            if (s == citiId) {
                return false
            }
        }
        return true
    }
}
