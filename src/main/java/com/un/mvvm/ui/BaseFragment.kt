/*
 * Supplies the same once-only inflate, initView and initData lifecycle for fragments, but the
 * layout is optional. When setLayoutId returns null, no binding is made and the parent
 * onCreateView result is returned instead. hasUi records which case applied, so later view
 * recreations either reuse the cached root or defer to the parent again.
 */
package com.un.mvvm.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.un.utils_.XLogUtils

/**
 * Fragment控制类
 */
abstract class BaseFragment<T : ViewDataBinding> : ViewModelFragment(), Ui {

    //是否有布局
    private var hasUi: Boolean = false

    lateinit var ui: T
    val TAG: String = javaClass.simpleName

    var isInitUi: Boolean = true
    var isInit: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        XLogUtils.i("onCreateView: 创建视图", TAG)
        if (isInitUi) {
            isInitUi = false
            // With a null layout id, ui stays uninitialized, so reading it throws
            // UninitializedPropertyAccessException.
            setLayoutId()?.let {
                ui = DataBindingUtil.inflate(inflater, it, container, false)
                hasUi = true
            }

            Log.i(TAG, "initView: ${javaClass}")
            // initView still runs once even when the fragment has no layout.
            initView()
        } else if (hasUi) {
            (ui.root.parent as? ViewGroup)?.removeView(ui.root)
        }

        return if (hasUi) {
            ui.root
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        XLogUtils.i("onDestroy: fragment销毁", TAG)
        // destroy runs only if the first onResume set isInit to false.
        if (!isInit) {
            destroy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        XLogUtils.i("onDestroyView: 界面销毁", TAG)
    }


    override fun onResume() {
        super.onResume()
        if (isInit) {
            isInit = false
            Log.i(TAG, "initData: ${javaClass}")
            initData()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        XLogUtils.i("onViewCreated: 视图创建完成", TAG)
    }

    open fun destroy() {

    }

    var isShow: Boolean = false
}
