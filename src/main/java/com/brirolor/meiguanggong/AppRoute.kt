/*
 * Declares the routes that the "main" module contributes to the routing framework. @AutoService
 * generates a ServiceLoader entry for RouteInfoRegister, so the framework can find this class
 * without a direct reference to it. The framework then reads the module name and the route lists
 * from these overrides.
 */
package com.brirolor.meiguanggong

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.newpages.login.LoginActivity
import com.brirolor.meiguanggong.pages.login.WarmTipsActivity
import com.brirolor.meiguanggong.pages.self.face.FaceDetectorActivity
import com.un.mvvm.route.DialogInterface
import com.un.mvvm.route.RouteInfoRegister

@AutoService(RouteInfoRegister::class)
class AppRoute : RouteInfoRegister {
    override fun modularName(): String {
        return "main"
    }
    override fun getFragmentRoute(): List<RouteInfoRegister.RouteInfo<Fragment>>? =
        super.getFragmentRoute()
    /**
     * Returns an empty list because this module registers no dialog routes.
     */
    override fun getDialogRoute(): List<RouteInfoRegister.RouteInfo<DialogInterface>>? =
        emptyList()


    /**
     * Maps four paths to activities. /detectPhoto declares boolean isResult as false, and
     * /loginPage declares isStartMainUi as false and attaches LoginRouteAction. The other two
     * routes take no parameters.
     */
    override fun getActivityRoute(): List<RouteInfoRegister.RouteInfo<Activity>> =
        listOf( RouteInfoRegister.RouteInfo(
            "/detectPhoto",
            FaceDetectorActivity::class.java,
            RouteInfoRegister.Parameters().addBoolean("isResult", false)
        ), RouteInfoRegister.RouteInfo(
            "/tabMain",
            AccessHomeActivity::class.java
        ), RouteInfoRegister.RouteInfo(
            "/privacy",
            WarmTipsActivity::class.java
        ), RouteInfoRegister.RouteInfo("/loginPage",
            LoginActivity::class.java,
            RouteInfoRegister.Parameters().addBoolean("isStartMainUi", false),
            LoginRouteAction
        )

        )
}
