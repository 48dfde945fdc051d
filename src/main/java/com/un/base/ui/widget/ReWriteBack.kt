/*
 * Contract for a component that handles the back event itself through reWriteBack.
 */
package com.un.base.ui.widget

/**
 * 重写返回事件
 */
interface ReWriteBack {

    fun reWriteBack()
}
