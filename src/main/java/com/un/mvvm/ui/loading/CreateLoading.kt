/*
 * Builds a page's loading UI for its fragment manager; usable as a lambda.
 */
package com.un.mvvm.ui.loading

import androidx.fragment.app.FragmentManager

fun interface CreateLoading<T : UiLoading> {
    fun createLoading(fragmentManager: FragmentManager): T
}
