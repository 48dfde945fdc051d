package com.un.mvvm.ui.viewModel

/**
 * A loader shown around blocking work.
 */
interface IoLoading {
    var message: String?

    fun showLoading(block: () -> Unit)
}
