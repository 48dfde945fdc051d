package com.un.base.ui.widget.utils

import android.content.Context
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.BindingAdapter

/**
 * Keeps the view's content clear of the navigation bar (the virtual keys): when isSet, the bottom
 * padding grows by the navigation-bar inset.
 */
@BindingAdapter("viewVirtualKey")
fun setViewVirtualKey(view: View, isSet: Boolean) {
    if (!isSet) return
    val bottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val nav = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottom + nav)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** Height of the status bar in px, 0 when the system does not say. */
fun Context.getStatusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
