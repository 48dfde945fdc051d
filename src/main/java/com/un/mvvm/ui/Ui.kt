package com.un.mvvm.ui

/**
 * What every page (activity, fragment, dialog) provides.
 */
interface Ui {
    /**
     * Data-binding layout of the page, or null for none.
     */
    fun setLayoutId(): Int?

    fun initView()

    fun initData()

    fun errorInfo(errorInfoBean: ErrorInfoBean)
}
