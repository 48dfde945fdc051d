/*
 * Stateless function object that starts AccessHomeActivity from a given TaskFragment, usable
 * wherever a (TaskFragment) -> Unit is accepted.
 */
package com.brirolor.meiguanggong.base.loginManager.loginStateMonitorClient

import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.un.mvvm.ui.TaskFragment
import com.un.mvvm.ui.util.startActivity

object HomeRedirectAction: (TaskFragment) -> Unit{

    override fun invoke(obj: TaskFragment) {
        obj.startActivity(AccessHomeActivity::class.java)
    }
}
