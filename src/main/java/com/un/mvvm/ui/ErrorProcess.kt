package com.un.mvvm.ui

/**
 * Decides how an error reported to a BaseActivity is shown.
 */
interface ErrorProcess {
    fun process(errorInfoBean: ErrorInfoBean, activity: BaseActivity<*>)
}
