package com.brirolor.meiguanggong

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/**
 * Drives the app under Robolectric the way Android would: it starts the launcher activity,
 * starts each activity that the one on top asks for, and hands a finished activity's result
 * back to the one that asked for it.
 */
class AppDriver {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Intent>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    fun start(): AppDriver {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${BuildConfig::class.java.`package`!!.name}.androidx-startup")
        launch(Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        return settle()
    }

    private fun launch(intent: Intent, caller: Activity? = null) {
        @Suppress("UNCHECKED_CAST")
        val c = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(c, intent).setup()
        if (caller != null) requests[controller.get()] = intent
        stack.add(controller)
    }

    /** Follows starts and finishes until the activity on top asks for nothing more. */
    fun settle(): AppDriver {
        while (true) {
            ShadowLooper.idleMainLooper()
            val finished = stack.lastOrNull { it.get().isFinishing }
            if (finished != null) {
                stack.remove(finished)
                val activity = finished.get()
                val shadow = shadowOf(activity)
                requests.remove(activity)?.let { request ->
                    stack.lastOrNull()?.get()?.let { shadowOf(it).receiveResult(request, shadow.resultCode, shadow.resultIntent) }
                }
                finished.pause().stop().destroy()
                continue
            }
            val current = top
            val forResult = current?.let { shadowOf(it).nextStartedActivityForResult }?.takeIf { it.requestCode >= 0 }
            val application = shadowOf(RuntimeEnvironment.getApplication())
            if (forResult != null) {
                application.nextStartedActivity
                launch(forResult.intent, current); continue
            }
            val next = application.nextStartedActivity ?: return this
            launch(next)
        }
    }

    fun tap(text: String): AppDriver {
        val view = texts(top!!.window.decorView).firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no view shows \"$text\" on ${top?.javaClass?.simpleName}")
        view.performClick()
        return settle()
    }

    companion object {
        fun texts(view: View): List<TextView> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
