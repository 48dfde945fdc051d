/*
 * Opens this package's app market page through MarketUtils, using the fragment's host activity.
 */
package com.brirolor.meiguanggong

import com.brirolor.meiguanggong.pages.updateApp.MarketUtils
import com.un.mvvm.ui.TaskFragment

object UpgradeAppFunction {
    fun upgradeApp(taskFragment: TaskFragment){
        MarketUtils.upgrade(taskFragment.activity, "https://a.app.qq.com/o/simple.jsp?pkgname=com.brirolor.meiguanggong")
    }
}
