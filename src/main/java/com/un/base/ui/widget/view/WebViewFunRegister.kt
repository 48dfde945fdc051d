package com.un.base.ui.widget.view

import androidx.fragment.app.FragmentManager
import java.util.ServiceLoader

/**
 * 其他模块提供给 H5 的 native 方法；实现类登记在 META-INF/services 中，由 ServiceLoader 找到。
 */
interface WebViewFunRegister {
    /** H5 调用的方法名 */
    fun funName(): String

    /** 处理 H5 的调用，结果经 callback 回给 H5 */
    fun funHandle(fm: FragmentManager, data: String?, callback: (String) -> Unit)
}

/** 所有已登记的 H5 方法 */
fun createFunRegisters(): List<WebViewFunRegister> =
    ServiceLoader.load(WebViewFunRegister::class.java).toList()
