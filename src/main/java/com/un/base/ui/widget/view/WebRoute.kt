/*
 * Declares the "/web" route of the "web" module for three target kinds, so the router can open the
 * same page as an activity, a dialog or an embedded fragment. @AutoService writes the service
 * registration for RouteInfoRegister, so a ServiceLoader lookup can find this class without manual
 * wiring.
 */
package com.un.base.ui.widget.view

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.auto.service.AutoService
import com.un.mvvm.route.DialogInterface
import com.un.mvvm.route.RouteInfoRegister

@AutoService(RouteInfoRegister::class)
class WebRoute : RouteInfoRegister {

    override fun modularName(): String {
        return "web"
    }

    override fun getActivityRoute(): List<RouteInfoRegister.RouteInfo<Activity>> {
        // "url" is declared without isNull, while "title" and "showBack" pass isNull = true, which
        // makes those two the optional ones.
        return listOf(
            RouteInfoRegister.RouteInfo(
                routePath = "/web",
                target = com.un.base.ui.widget.view.ChiTuMaWebViewActivity::class.java,
                parameters = RouteInfoRegister.Parameters().addString(
                    name = "url"
                ).addString(
                    name = "title",
                    isNull = true
                ).addBoolean(
                    name = "showBack",
                    isNull = true
                )
            )
        )
    }

    /**
     * Targets WebDialog with the same three parameters as the activity route.
     */
    override fun getDialogRoute(): List<RouteInfoRegister.RouteInfo<DialogInterface>>? {
        return listOf(
            RouteInfoRegister.RouteInfo(
                routePath = "/web",
                target = WebDialog::class.java,
                parameters = RouteInfoRegister.Parameters().addString(
                    name = "url"
                ).addString(
                    name = "title",
                    isNull = true
                ).addBoolean(
                    name = "showBack",
                    isNull = true
                )
            )
        )
    }

    override fun getFragmentRoute(): List<RouteInfoRegister.RouteInfo<Fragment>> {
        // Only this fragment route adds the optional "isCustomer" flag.
        return listOf(
            RouteInfoRegister.RouteInfo(
                routePath = "/web",
                target = WebViewFragment::class.java,
                parameters = RouteInfoRegister.Parameters().addString(
                    name = "url"
                ).addString(
                    name = "title",
                    isNull = true
                ).addBoolean(
                    name = "showBack",
                    isNull = true
                ).addBoolean(
                    name = "isCustomer",
                    isNull = true
                )
            )
        )
    }

}
