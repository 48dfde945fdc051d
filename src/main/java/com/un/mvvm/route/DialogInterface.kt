package com.un.mvvm.route

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * A dialog that can be opened through a route.
 */
interface DialogInterface {
    var eventListener: EventListener?

    /**
     * Receives the route's parameters before the dialog is shown.
     */
    fun setParameters(bundle: Bundle?)

    fun show(fm: FragmentManager)

    fun dismiss()

    interface EventListener {
        fun onShow() {}

        fun onDismiss()
    }
}
