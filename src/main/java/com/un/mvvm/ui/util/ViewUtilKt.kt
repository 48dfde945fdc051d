/*
 * Sets a click listener that runs block with the clicked view as receiver.
 */
package com.un.mvvm.ui.util

import android.view.View

fun View.onClick(block: View.() -> Unit) {
    setOnClickListener { it.block() }
}
