package com.un.mvvm.ui.loading

/**
 * A loading indicator shown over a page.
 */
interface UiLoading {
    fun showLoading(message: String? = null)

    fun hideLoading()

    fun isShow(): Boolean

    fun setMessage(message: String)
}
