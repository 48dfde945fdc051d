package com.brirolor.meiguanggong

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import backend.Backend
import com.brirolor.meiguanggong.newpages.home.AccessHomeActivity
import com.brirolor.meiguanggong.pages.main2.WSConnectUtil
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Drives the app under Robolectric the way Android would: it starts the launcher activity,
 * starts each activity that the one on top asks for, and hands a finished activity's result
 * back to the one that asked for it.
 */
class AppDriver {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val requests = HashMap<Activity, Intent>()

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** The activities it started, in order, finished ones too (a screen that closed itself). */
    val launched = ArrayList<Activity>()

    /**
     * Answers a request for a result made to an app outside this one (an intent naming no class,
     * such as the system's content picker), as the user would there: result code and data.
     * Without it such a request is cancelled.
     */
    var outside: ((Intent) -> Pair<Int, Intent?>)? = null

    /** Intents started for apps outside this one (naming no class), in order; they open nothing here. */
    val outsideStarts = ArrayList<Intent>()

    fun start(): AppDriver {
        // A start is a new process, so the last run's door websocket ends with it, and so does its
        // wait for that socket: a busy loop that only ends once a socket is set up.
        @Suppress("DEPRECATION")
        Thread.getAllStackTraces().filter { (_, stack) -> stack.any(::waitsForWebsocket) }.keys.forEach { it.stop() }
        WSConnectUtil.getWsConnectInstance().release()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${BuildConfig::class.java.`package`!!.name}.androidx-startup")
        launch(Intent(Intent.ACTION_MAIN).setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        return settle()
    }

    private fun launch(intent: Intent, caller: Activity? = null) {
        @Suppress("UNCHECKED_CAST")
        val c = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(c, intent).setup()
        if (caller != null) requests[controller.get()] = intent
        launched.add(controller.get())
        stack.add(controller)
    }

    /**
     * Follows starts and finishes until the app has been quiet for a moment: the activity on top
     * asks for nothing more and the work it started in the background has answered. The main
     * looper's clock follows the time that passes meanwhile, so a delayed post runs once its time
     * has come, as on a phone.
     */
    fun settle(): AppDriver {
        var quietSince = System.currentTimeMillis()
        var clock = quietSince
        val deadline = quietSince + 60_000
        while (System.currentTimeMillis() - quietSince < 1500 && System.currentTimeMillis() < deadline) {
            val now = System.currentTimeMillis()
            ShadowLooper.idleMainLooper(now - clock, TimeUnit.MILLISECONDS)
            clock = now
            if (step() || backgroundBusy()) quietSince = System.currentTimeMillis() else Thread.sleep(20)
        }
        return this
    }

    private fun waitsForWebsocket(frame: StackTraceElement) = frame.methodName == "registerMsgCallback"

    /** A request on its way, or a background worker of the app that is running (not parked). */
    private fun backgroundBusy() = Thread.getAllStackTraces().any { (thread, stack) ->
        val frames = stack.map { it.className }
        thread !== Thread.currentThread() && "okhttp3.internal.ws.RealWebSocket" !in frames && stack.none(::waitsForWebsocket) &&
            (frames.any { it.startsWith("okhttp3.internal.connection.RealCall") } ||
                thread.state == Thread.State.RUNNABLE && (thread.name.startsWith("DefaultDispatcher-worker") || thread.name.startsWith("pool-")))
    }

    private fun step(): Boolean {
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
            return true
        }
        val current = top
        val forResult = current?.let { shadowOf(it).nextStartedActivityForResult }?.takeIf { it.requestCode >= 0 }
        val application = shadowOf(RuntimeEnvironment.getApplication())
        if (forResult != null) {
            application.nextStartedActivity
            if (forResult.intent.component == null) {
                val (code, data) = outside?.invoke(forResult.intent) ?: (Activity.RESULT_CANCELED to null)
                shadowOf(current).receiveResult(forResult.intent, code, data)
                return true
            }
            launch(forResult.intent, current)
            return true
        }
        // Robolectric hands the starts back newest first; they are launched in the order made.
        val started = generateSequence { application.nextStartedActivity }.toList().asReversed()
        started.forEach { if (it.component == null) outsideStarts.add(it) else launch(it) }
        return started.isNotEmpty()
    }

    /**
     * Taps the view that shows the text (or its hint while empty; fields are skipped), or with "#name" the view with
     * that id, a clickable one first (in a dialog on top first). A touch reaches the first clickable view it holds (a
     * banner's picture), or else the nearest clickable view that holds it (a list's row).
     */
    fun tap(text: String): AppDriver {
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: top!!.window.decorView
        val found = (if (text.startsWith("#")) viewsWithId(root, root.resources.getIdentifier(text.substring(1), "id", root.context.packageName))
            .let { views -> views.firstOrNull { it.isShown && it.isClickable } ?: views.firstOrNull() }
        else texts(root).firstOrNull { it !is EditText && it.text.toString() == text || (it.text.isEmpty() && it.hint?.toString() == text) })
            ?: throw AssertionError("no view shows \"$text\" on ${top?.javaClass?.simpleName}")
        var view = clickableIn(found) ?: found
        while (!view.isClickable && view.parent is View) view = view.parent as View
        view.performClick()
        return settle()
    }

    /** From the login screen: signs the resident in with the password (licence ticked) and waits for the home. */
    fun login(): AppDriver {
        type(text(R.string.login_phone_hint), Backend.RESIDENT_PHONE).type(text(R.string.login_pwd_hint), Backend.RESIDENT_PASSWORD)
            .tap("#loginLicenseCb").tap(text(R.string.login_btn))
        // A cold first start may answer after one quiet spell.
        repeat(10) { if (top !is AccessHomeActivity) settle() }
        if (top !is AccessHomeActivity) throw AssertionError("no home after login: ${top?.javaClass?.simpleName}")
        return this
    }

    /** Types into the field that shows the hint. */
    fun type(hint: String, text: String): AppDriver {
        val field = texts(top!!.window.decorView).firstOrNull { it is EditText && it.hint?.toString() == hint }
            ?: throw AssertionError("no field hints \"$hint\" on ${top?.javaClass?.simpleName}")
        field.setText(text)
        return settle()
    }

    private fun clickableIn(view: View): View? = when {
        !view.isShown -> null
        view.isClickable -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickableIn(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        fun viewsWithId(view: View, id: Int): List<View> =
            (if (view.id == id) listOf(view) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { viewsWithId(view.getChildAt(it), id) } else emptyList())

        fun texts(view: View): List<TextView> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}

/** Waits up to ten seconds, the main looper running, for what the app does in the background (a socket's sign-in, an upload). */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out")
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** A string of the app's resources. */
fun text(id: Int): String = RuntimeEnvironment.getApplication().getString(id)
