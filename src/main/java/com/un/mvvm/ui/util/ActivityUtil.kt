/*
 * Keeps a process-wide registry of live activities and tracks whether the app is in the
 * foreground. Once init registers the callbacks, each created activity is held weakly until it is
 * destroyed. A count of started activities flips appVisible when it moves between zero and one.
 * Process lifecycle events are passed on to AppStateEvent listeners, which are also held weakly.
 */
package com.un.mvvm.ui.util

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import java.lang.ref.WeakReference

/**
 * 1、activity管理工具
 * 2、app前后台监听
 */
object ActivityUtil : LifecycleObserver {
    const val TAG = "ActivityUtil"
    /**
     * Weak references keep this list from holding destroyed activities in memory. Cleared entries
     * are pruned in onActivityDestroyed.
     */
    private val runningActivities = ArrayList<WeakReference<Activity>>()

    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            runningActivities.add(WeakReference(activity))
        }

        override fun onActivityDestroyed(activity: Activity) {
            // drop the destroyed activity and any references already cleared
            runningActivities.removeAll(runningActivities.filter { it.get() == null || it.get() == activity })
            activity.intent.let {
                // Long.MIN_VALUE means the intent carries no key. Otherwise the stored entry goes
                // away with the activity, unless it is being recreated for a configuration change.
                val argsKey = it.getLongExtra("com.un.mvvm.ui.util.ActivityUtil.extraArray", Long.MIN_VALUE)
                if (argsKey != Long.MIN_VALUE && !activity.isChangingConfigurations) {
                    extraStore.remove(argsKey)
                }
            }
        }

        override fun onActivityStarted(activity: Activity) {
            // For example, A starts (count 1, visible), then B starts (2), then A stops (1), so
            // visibility stays true while switching screens.
            startedActivityCount++
            if (startedActivityCount == 1) {
                appVisible = true
            }
        }

        override fun onActivityStopped(activity: Activity) {
            startedActivityCount--
            if (startedActivityCount == 0) {
                appVisible = false
            }
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }
    private var appVisible = false
    private var startedActivityCount = 0
    /**
     * Returns a fresh copy of the activities that are still reachable and skips cleared
     * references. Later changes to the registry do not alter it.
     */
    val runActivityList: List<Activity>
        get() {
            return mutableListOf<Activity>().apply {
                runningActivities.forEach { activityWeakReference ->
                    activityWeakReference.get()?.let {
                        add(it)
                    }
                }
            }.toList()
        }


    /**
     * 关闭所有activity
     */
    fun finishAllActivity() {
        // The list is emptied at once after finish is requested, so the later destroy callbacks
        // find nothing left to remove.
        runningActivities.forEach { activityWeakReference ->
            activityWeakReference.get()?.finish()
        }
        runningActivities.clear()
    }

    /**
     * Registering twice would deliver every callback twice and double-count started activities.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }


    interface AppStateEvent {
        fun onStart()
        fun onStop()
    }

    /**
     * ON_RESUME also fires at process start, while wasStopped is still false. So onStart reaches
     * listeners only on a return from the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResumed() {
        appStateEvents.forEach {
            if (wasStopped) {
                it.get()?.onStart()
            }
        }
        wasStopped = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        wasStopped = true
        appStateEvents.forEach {
            it.get()?.onStop()
        }
    }


    private val appStateEvents = ArrayList<WeakReference<AppStateEvent>>()
    fun addOnAppStateEvent(appStateEvent: AppStateEvent) {
        synchronized(appStateEvents) {
            appStateEvents.add(WeakReference(appStateEvent))
        }
    }

    fun delOnAppStateEvent(appStateEvent: AppStateEvent) {
        synchronized(appStateEvents) {
            // Matches the listener by equality and removes only the first match, so a listener
            // added twice needs two calls.
            appStateEvents.find { it.get() == appStateEvent }?.let {
                appStateEvents.remove(it)
            }
        }

    }

    private var wasStopped = false

    /**
     * True from the first activity start until the last stop, as counted by the activity
     * callbacks.
     */
    val isIsShow: Boolean get() = appVisible
}
