/*
 * Registers, through AutoService, one activity route for the module named wxMiniApp, mapping the
 * path /wxMiniApp to AppletActivity.
 */
package com.un.base

import android.app.Activity
import com.google.auto.service.AutoService
import com.un.mvvm.route.RouteInfoRegister

@AutoService(RouteInfoRegister::class)
class AppletRoute : RouteInfoRegister {
    override fun modularName(): String {
        return "wxMiniApp"
    }

    /**
     * The single route declares appId and path as its string parameters.
     */
    override fun getActivityRoute(): List<RouteInfoRegister.RouteInfo<Activity>> {
        return listOf(
            RouteInfoRegister.RouteInfo(
                "/wxMiniApp",
                AppletActivity::class.java,
                RouteInfoRegister.Parameters()
                    .addString("appId")
                    .addString("path")
            )
        )
    }
}
