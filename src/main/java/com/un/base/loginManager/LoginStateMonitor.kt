package com.un.base.loginManager

import androidx.fragment.app.FragmentManager
import com.un.mvvm.ui.TaskFragment

/**
 * A chain of handlers run on a login-state change (for example the log-out notice, then the login
 * page). Each handler runs on the TaskFragment of fm and goes on to the next by calling
 * NextHandle.next().
 */
class LoginStateMonitor(private val fm: FragmentManager) {

    interface NextHandle {
        fun next()
    }

    private val handlers = ArrayList<(NextHandle) -> (TaskFragment) -> Unit>()

    fun then(handler: (NextHandle) -> (TaskFragment) -> Unit): LoginStateMonitor {
        handlers.add(handler)
        return this
    }

    fun start() = run(0)

    private fun run(index: Int) {
        val handler = handlers.getOrNull(index) ?: return
        TaskFragment.factory(fm).exec(handler(object : NextHandle {
            override fun next() = run(index + 1)
        }))
    }
}
