/*
 * Wraps a RouteData as a function on TaskFragment that routes from the fragment's activity.
 */
package com.un.base

import com.un.mvvm.ui.BaseActivity
import com.un.mvvm.ui.TaskFragment

class RouteAction(val routeData: RouteUtil.RouteData) : (TaskFragment) -> Unit {
    override fun invoke(taskFragment: TaskFragment) {
        routeTo(taskFragment)
    }

    fun routeTo(exec: TaskFragment) {
        // Throws if that activity is null or not a BaseActivity.
        RouteUtil.route(exec.activity as BaseActivity<*>, routeData)
    }
}
