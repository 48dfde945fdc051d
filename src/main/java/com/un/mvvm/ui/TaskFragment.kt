/*
 * Provides a headless fragment, stored under a fixed tag, that runs callbacks once it is created
 * and forwards activity results to registered listeners. exec queues tasks until onCreate, runs
 * them immediately after it, and ignores them after onDestroy. factory reuses an instance already
 * registered under the tag.
 */
package com.un.mvvm.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import java.util.ArrayList

class TaskFragment : ViewModelFragment() {
    private var destroyed: Boolean = false
    private var created: Boolean = false
    private val pendingTasks
            = ArrayList<(TaskFragment.() -> Unit)>()
    val activityResults by lazy { arrayListOf<(Int, Int, Intent?) -> Unit>() }
    fun exec(task: (TaskFragment.() -> Unit)) {
        // A destroyed fragment drops new tasks silently.
        if (destroyed)
            return
        if (created)
            task()
        else
            pendingTasks.add(task)
    }

    fun <T: ViewModel> getViewModel(vmClass: Class<T>): T{
        return viewModelProvider[vmClass]
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every registered listener receives every result, and none are removed here.
        activityResults.forEach {
            it(requestCode,resultCode,data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!created) {
            created = true
            // Queued tasks run in insertion order and are then cleared, so none runs twice.
            pendingTasks.forEach { it() }
            pendingTasks.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        pendingTasks.clear()
        destroyed = true
    }

    companion object {
        fun factory(fm: FragmentManager): TaskFragment {
            val tag = TaskFragment::class.java.name
            var fragment = fm.findFragmentByTag(tag) as TaskFragment?
            if (fragment == null) {
                fragment = TaskFragment()
                with(fm.beginTransaction()) {
                    add(fragment!!, tag)
                    // This commit is asynchronous, so onCreate, and with it any queued task, runs
                    // later.
                    commitAllowingStateLoss()
                }
            }
            return fragment
        }
    }
}
