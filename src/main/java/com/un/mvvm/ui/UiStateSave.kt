/*
 * A page's hooks for saving state into a Bundle and restoring it.
 */
package com.un.mvvm.ui

import android.os.Bundle

interface UiStateSave {
    fun onSaveInstanceState(outState: Bundle)

    fun onRestoreInstanceState(savedInstanceState: Bundle)
}
