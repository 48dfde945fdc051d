package com.un.mvvm.ui.util

import android.content.Intent
import android.util.SparseArray
import androidx.fragment.app.Fragment

/**
 * Headless fragment that starts activities for a result and hands each result to the callback
 * given with its request.
 */
class StartActivityFragment : Fragment() {
    private val results = SparseArray<ActivityResult>()
    private var nextRequestCode = 0

    fun startActivityForResult(intent: Intent, result: ActivityResult) {
        // Fragment request codes must fit in the lower 16 bits.
        nextRequestCode = (nextRequestCode + 1) and 0xffff
        results.put(nextRequestCode, result)
        startActivityForResult(intent, nextRequestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = results[requestCode] ?: return
        results.remove(requestCode)
        result.onActivityResult(resultCode, data)
    }
}
