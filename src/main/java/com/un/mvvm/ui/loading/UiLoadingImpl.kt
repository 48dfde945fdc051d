/*
 * Forwards every UiLoading call to a loading object that createLoading builds with the given
 * FragmentManager, created only on first use.
 */
package com.un.mvvm.ui.loading

import androidx.fragment.app.FragmentManager

class UiLoadingImpl(
    val createLoading: CreateLoading<*>,
    fragmentManager: FragmentManager
) : UiLoading {
    private val loadingLazy = lazy { createLoading.createLoading(fragmentManager) }
    val loading get() = loadingLazy.value
    override fun showLoading(message: String?) {
        loading.showLoading(message)
    }

    override fun hideLoading() {
        loading.hideLoading()
    }

    override fun isShow(): Boolean = loading.isShow()

    override fun setMessage(message: String) {
        loading.setMessage(message)
    }
}
