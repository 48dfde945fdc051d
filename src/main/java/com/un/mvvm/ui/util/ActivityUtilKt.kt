/*
 * Launches activities and passes in-process objects between them through a shared in-memory store
 * rather than inside the Intent. storeExtra files an object under a fresh long key, and only that
 * key travels as an Intent extra. The receiver reads it with getExtra, which peeks, or takeExtra,
 * which removes it. Replies go back the same way: Activity.setResult stores the reply, and the
 * deliver functions take it out on RESULT_OK and pass it to a typed lambda. Every launch passes
 * through launchActivity, and the Activity and Fragment extensions only choose the context and
 * fragment manager and wrap lambdas.
 */
package com.un.mvvm.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.collection.LongSparseArray
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.un.mvvm.route.FRoute

/**
 * Held only in memory, so stored objects do not survive process death; launchActivity writes to it
 * only on the main thread.
 */
val extraStore = LongSparseArray<Any>()
/**
 * storeExtra increments before use, so the first key handed out is Long.MIN_VALUE + 2;
 * Long.MIN_VALUE is never produced because readers use it as the no-key default.
 */
var nextExtraKey = Long.MIN_VALUE + 1

fun launchActivity(
    intent: Intent, extra: Any?, result: ActivityResult?,
    context: Context, manager: FragmentManager
) {
    // Off the main thread the whole call is posted to the main looper and re-enters here, so
    // storing the extra and the fragment transaction run only on the main thread.
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler(Looper.getMainLooper()).post {
            launchActivityOnMainThread(intent, extra, result, context, manager)
        }
        return
    }
    if (extra != null) {
        val key = storeExtra(extra)
        intent.putExtra("com.un.mvvm.ui.util.ActivityUtil.extraArray", key)
    }
    if (null != result) {
        // The fixed tag lets one StartActivityFragment per fragment manager be found and reused
        // across launches.
        var startFragment =
            manager.findFragmentByTag("com.un.mvvm.ui.util.ActivityUtil.fragmentTag") as StartActivityFragment?
        if (startFragment == null) {
            startFragment = StartActivityFragment()
            // The synchronous commit attaches the fragment before the next step uses it, and
            // allowing state loss avoids an exception if the host has already saved its state.
            manager.beginTransaction()
                .add(startFragment, "com.un.mvvm.ui.util.ActivityUtil.fragmentTag")
                .commitNowAllowingStateLoss()
        }
        startFragment.startActivityForResult(intent, result)
    } else {
        context.startActivity(intent)
    }
}

fun storeExtra(extra: Any): Long {
    ++nextExtraKey
    // Avoid the magic values.
    if (nextExtraKey > Long.MAX_VALUE - 3) {
        nextExtraKey = Long.MIN_VALUE + 1
    }

    // The entry stays in the store until it is taken with takeExtra.
    extraStore.put(nextExtraKey, extra)
    return nextExtraKey
}

fun <T> takeExtra(intent: Intent): T? {
    val key: Long = intent.getLongExtra(
        "com.un.mvvm.ui.util.ActivityUtil.extraArray",
        Long.MIN_VALUE
    )
    // An Intent launched without an extra has no key and returns the default, so the result here
    // is null.
    if (key == Long.MIN_VALUE) return null
    val out = extraStore[key]
    // Each stored object can be taken only once, so a second takeExtra on the same Intent returns
    // null.
    extraStore.remove(key)
    // T is erased, so this cast does not check the type; a mismatch fails only where the caller
    // uses the value.
    return out as? T
}

fun <T> peekExtra(intent: Intent): T? {
    val key: Long = intent.getLongExtra(
        "com.un.mvvm.ui.util.ActivityUtil.extraArray",
        Long.MIN_VALUE
    )
    if (key == Long.MIN_VALUE) return null
    // The entry is left in the store, so repeated reads return the same object.
    return extraStore[key] as? T
}

fun launchActivityClass(
    c: Class<out Activity>, extra: Any?, result: ActivityResult?,
    context: Context, manager: FragmentManager
) {
    val intent = Intent(context, c)
    launchActivity(intent, extra, result, context, manager)
}

fun launchActivityOnMainThread(
    intent: Intent, extra: Any?, result: ActivityResult?,
    context: Context, manager: FragmentManager
) {
    // Reached only from the posted runnable, where the looper check now passes.
    launchActivity(intent, extra, result, context, manager)
}

fun <T> deliverActivityResult(
    activityResult: (data: T) -> Unit,
    resultCode: Int, data: Intent?
) {
    // If the callee calls setResult(null), it sends RESULT_OK with no data Intent, so the callback
    // is skipped. If data carries no key, the callback receives null.
    if (Activity.RESULT_OK == resultCode && data != null) {
        activityResult(takeExtra<T>(data) as T)
    }
}

/**
 * Same body as deliverActivityResult.
 */
fun <T> deliverActivityResultData(
    activityResult: (data: T) -> Unit,
    resultCode: Int, data: Intent?
) {
    if (Activity.RESULT_OK == resultCode && data != null) {
        activityResult(takeExtra<T>(data) as T)
    }
}

fun <T> deliverFragmentResult(
    activityResult: (data: T) -> Unit,
    resultCode: Int, data: Intent?
) {
    if (Activity.RESULT_OK == resultCode && data != null) {
        activityResult(takeExtra<T>(data) as T)
    }
}

fun <T> deliverFragmentResultData(
    activityResult: (data: T) -> Unit,
    resultCode: Int, data: Intent?
) {
    if (Activity.RESULT_OK == resultCode && data != null) {
        activityResult(takeExtra<T>(data) as T)
    }
}

/**
 * Peeks, so the launch extra stays in the store after being read.
 */
fun <T> Activity.getExtra(): T? {
    return peekExtra(this.intent)
}

/**
 * Only the key of the stored reply is sent; the caller's deliver function removes the reply from
 * the store.
 */
fun Activity.setResult(extra: Any?) {
    if (extra == null) {
        this.setResult(Activity.RESULT_OK)
    } else {
        this.setResult(
            Activity.RESULT_OK, Intent().putExtra(
                "com.un.mvvm.ui.util.ActivityUtil.extraArray",
                storeExtra(extra)
            )
        )
    }
}

fun FragmentActivity.startActivity(
    clazz: Class<out Activity>,
    extra: Any? = null,
    activityResult: ActivityResult? = null,
) {
    launchActivityClass(clazz, extra, activityResult, this, supportFragmentManager)
}

fun <T> FragmentActivity.startActivityData(
    clazz: Class<out Activity>,
    extra: Any? = null,
    activityResult: ((data: T) -> Unit),

    ) {
    // Adapts the typed lambda to an ActivityResult that forwards to deliverActivityResult.
    val resultBody: ActivityResult = object : ActivityResult {
        override fun onActivityResult(resultCode: Int, data: Intent?) {
            deliverActivityResult(activityResult, resultCode, data)
        }
    }
    launchActivityClass(clazz, extra, resultBody, this, supportFragmentManager)
}

fun FragmentActivity.startActivityIntent(
    intent: Intent,
    extra: Any? = null,
    activityResult: ActivityResult? = null
) {
    launchActivity(intent, extra, activityResult, this, supportFragmentManager)
}

fun FragmentActivity.startUrlActivity(urlPath: String, activityResult: ActivityResult? = null) {
    Log.d("ActivityUtil", "startActivity: $urlPath")
    // When FRoute.tryNull yields null, nothing is launched; URL launches never attach an extra.
    val intent = FRoute.tryNull {
        getUrlActivityTarget(urlPath).toIntent(this@startUrlActivity)
    }

    intent?.let {
        launchActivity(it, null, activityResult, this, supportFragmentManager)
    }

}

fun <T> FragmentActivity.startUrlActivityData(
    urlPath: String,
    activityResult: ((data: T) -> Unit)
) {
    val intent = FRoute.tryNull {
        getUrlActivityTarget(urlPath).toIntent(this@startUrlActivityData)
    }

    intent?.let {
        val resultBody: ActivityResult = object : ActivityResult {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                com.un.mvvm.ui.util.deliverActivityResultData(activityResult, resultCode, data)
            }
        }
        launchActivity(it, null, resultBody, this, supportFragmentManager)
    }

}


fun FragmentActivity.startActivity(intent: Intent, activityResult: ActivityResult? = null) {
    launchActivity(intent, null, activityResult, this, supportFragmentManager)
}

fun Fragment.startActivityIntent(
    intent: Intent,
    extra: Any? = null,
    activityResult: ActivityResult? = null,
) {
    // context!! throws if the fragment is not attached, and the result fragment is nested in this
    // fragment's childFragmentManager.
    launchActivity(intent, extra, activityResult, context!!, childFragmentManager)
}

fun Fragment.startActivity(
    clazz: Class<out Activity>,
    extra: Any? = null,
    activityResult: ActivityResult? = null,
) {
    launchActivityClass(clazz, extra, activityResult, context!!, childFragmentManager)
}

fun <T> Fragment.startActivityData(
    clazz: Class<out Activity>,
    extra: Any? = null,
    activityResult: ((data: T) -> Unit),
) {
    // Adapts the lambda so that results go through deliverFragmentResult.
    val resultBody: ActivityResult = object : ActivityResult {
        override fun onActivityResult(resultCode: Int, data: Intent?) {
            deliverFragmentResult(activityResult, resultCode, data)
        }
    }
    launchActivityClass(clazz, extra, resultBody, context!!, childFragmentManager)
}

fun Fragment.startUrlActivity(urlPath: String, activityResult: ActivityResult? = null) {
    Log.d("ActivityUtil", "startActivity: $urlPath")
    val intent = FRoute.tryNull {
        getUrlActivityTarget(urlPath).toIntent(requireContext())
    }

    // A null intent from the route lookup skips the launch.
    intent?.let {
        launchActivity(it, null, activityResult, context!!, childFragmentManager)
    }

}

fun <T> Fragment.startUrlActivityData(
    urlPath: String,
    activityResult: ((data: T) -> Unit)
) {
    val intent = FRoute.tryNull {
        getUrlActivityTarget(urlPath).toIntent(requireContext())
    }

    intent?.let {
        // Adapts the lambda so that results go through deliverFragmentResultData.
        val resultBody: ActivityResult = object : ActivityResult {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                com.un.mvvm.ui.util.deliverFragmentResultData(activityResult, resultCode, data)
            }
        }
        launchActivity(it, null, resultBody, context!!, childFragmentManager)
    }

}
