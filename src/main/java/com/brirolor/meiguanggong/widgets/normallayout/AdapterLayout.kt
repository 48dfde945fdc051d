/*
 * Abstract ViewGroup that fills itself with one view per XBaseAdapter position and rebuilds them
 * whenever the adapter signals a change. setAdapter creates a DataSetObserver that calls
 * resetLayout. The observer is registered while attached and dropped on detach, and a registered
 * flag keeps each registration paired with one unregistration. When the context is an
 * AppCompatActivity, the activity's destroy event also unregisters the observer and clears both
 * references. Subclasses supply measuring and layout.
 */
package com.brirolor.meiguanggong.widgets.normallayout

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.util.Objects
import kotlin.jvm.JvmOverloads

/**
 * 基于[XBaseAdapter]实现的适配器容器
 */
abstract class AdapterLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle) {

    /**
     * 适配器
     */
    var mAdapter: XBaseAdapter? = null

    /**
     * 适配器数据监听
     */
    var mObserver: DataSetObserver? = null

    /**
     * 注册标记
     */
    private var registered = false

    /**
     * The lifecycle observer removes itself after running once, so it fires at most one time.
     */
    init {

        if (context is AppCompatActivity) {

            context.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyed() {
                    if (mAdapter != null && mObserver != null) {
                        mAdapter!!.unregisterDataSetObserver(mObserver!!)
                        mAdapter = null
                        mObserver = null
                    }
                    context.lifecycle.removeObserver(this)
                }
            })

        }
    }

    /**
     * 注册
     */
    private fun registerObserver() {
        if (mAdapter != null && mObserver != null && !registered) {
            mAdapter!!.registerDataSetObserver(mObserver!!)
            registered = true
        }
    }

    /**
     * 注销
     */
    private fun unregisterObserver() {
        if (mAdapter != null && mObserver != null && registered) {
            registered = false
            mAdapter!!.unregisterDataSetObserver(mObserver!!)
        }
    }

    /****************************************以下为公开******************************************/


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        //重新注册监听
        registerObserver()
    }

    override fun onDetachedFromWindow() {
        //注销监听
        unregisterObserver()
        super.onDetachedFromWindow()
    }

    /**
     * 重置视图
     */
    open fun resetLayout() {

        val adapter = mAdapter ?: return

        removeAllViews()

        // Every child is rebuilt from scratch, so views from the earlier pass are discarded, not
        // reused; getView must not return null or the !! throws.
        for (position in 0 until adapter.count) {
            val view = adapter.getView(position, this)!!
            view.isFocusable = true
            addView(view)
        }

    }

    /**
     * 设置适配器
     */
    fun setAdapter(adapter: XBaseAdapter?) {
        //注销监听
        unregisterObserver()
        // A null adapter throws NullPointerException here, after the old observer has already been
        // unregistered.
        Objects.requireNonNull(adapter, "FlowBaseAdapter is null")
        mAdapter = adapter
        mObserver = object : DataSetObserver() {
            override fun onChanged() {
                resetLayout()
            }
        }
        //注册监听
        registerObserver()
        //重置视图
        resetLayout()
    }


}
