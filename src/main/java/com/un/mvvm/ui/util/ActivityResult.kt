/*
 * Callback that receives an activity's result code and its data intent, which may be null.
 */
package com.un.mvvm.ui.util

import android.content.Intent

fun interface ActivityResult {
    fun onActivityResult(resultCode: Int, data: Intent?)
}
