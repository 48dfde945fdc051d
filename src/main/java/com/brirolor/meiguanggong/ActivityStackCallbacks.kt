/*
 * Writes an info log line, tagged ActivityStack, with the activity's simple class name whenever an
 * activity is created, resumed or destroyed. The started, paused, stopped and save-state callbacks
 * do nothing. None of this runs until the instance is registered with
 * Application.registerActivityLifecycleCallbacks, which is where these callbacks come from.
 */
package com.brirolor.meiguanggong

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.un.utils_.XLogUtils

/**
 * Logs each activity as it is created, shown and destroyed, so the app's log shows the page
 * stack.
 */
class ActivityStackCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        XLogUtils.i("onActivityCreated: ${activity.javaClass.simpleName}", TAG)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        XLogUtils.i("onActivityResumed: ${activity.javaClass.simpleName}", TAG)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        XLogUtils.i("onActivityDestroyed: ${activity.javaClass.simpleName}", TAG)
    }

    companion object {
        const val TAG = "ActivityStack"
    }
}
