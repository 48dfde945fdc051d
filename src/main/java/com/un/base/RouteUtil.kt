/*
 * Turns a route string into an Intent through FRoute's getUrlActivityTarget and toIntent, then
 * starts it. The activity form starts it plainly, and the fragment form waits for a result.
 */
package com.un.base

import android.app.Activity
import androidx.fragment.app.Fragment
import com.un.mvvm.route.FRoute
import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.util.startActivityIntent

/**
 * 按路由地址（FRoute 的 url，查询参数作为页面参数）打开页面。
 */
object RouteUtil {

    /** 打开页面的请求 */
    data class RouteData(val routePath: String)

    /** H5 的页面路由请求：页面打开后返回的结果回调给 H5 的 callbackFunctionName */
    data class PageRoute(val routePath: String, val callbackFunctionName: String? = null)

    interface RouteCallback {
        fun onRouteBack(callbackFunctionName: String?, resultData: String?)
    }

    fun route(activity: BaseActivity<*>, data: RouteData) {
        activity.startActivity(with(FRoute) { getUrlActivityTarget(data.routePath).toIntent(activity) })
    }

    /** 页面以 RESULT_OK 返回时，把结果中的 "data" 回调出去 */
    fun route(fragment: Fragment, page: PageRoute, cb: RouteCallback) {
        val intent = with(FRoute) { getUrlActivityTarget(page.routePath).toIntent(fragment.requireContext()) }
        // Only RESULT_OK reaches the callback; any other code is dropped. If no result Intent
        // comes back, resultData is null.
        fragment.startActivityIntent(intent) { resultCode, data ->
            if (resultCode == Activity.RESULT_OK) {
                cb.onRouteBack(page.callbackFunctionName, data?.getStringExtra("data"))
            }
        }
    }
}
