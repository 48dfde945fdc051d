/*
 * Base for adapters of the container layouts. Subclasses supply count and views; containers
 * register a DataSetObserver on the shared DataSetObservable and hear each notifyDataSetChanged.
 */
package com.brirolor.meiguanggong.widgets.normallayout

import android.database.DataSetObservable
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup

/**
 * 适配器容器（[AdapterLayout]、[XFlowLayout]）的适配器：数据变化时调用 [notifyDataSetChanged]，容器重建子 View。
 */
abstract class XBaseAdapter {
    private val observable = DataSetObservable()

    /** 子 View 个数 */
    abstract val count: Int

    /** 第 position 个子 View */
    abstract fun getView(position: Int, parent: ViewGroup): View?

    fun registerDataSetObserver(observer: DataSetObserver) = observable.registerObserver(observer)

    fun unregisterDataSetObserver(observer: DataSetObserver) = observable.unregisterObserver(observer)

    /**
     * Calls onChanged on each observer registered at that moment.
     */
    fun notifyDataSetChanged() = observable.notifyChanged()
}
