/*
 * Base screen that inflates a data-binding layout and ties the shared loading, hint and error view
 * models to a loading dialog, a toast and the error handler. It calls initView only on a fresh
 * creation and initData only on the first resume. If any saved state is present, it clears the
 * task, relaunches MvvmManager.myMainActivityClass and finishes; the restored flag then stops all
 * later setup.
 */
package com.un.mvvm.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider

import com.un.mvvm.MvvmManager
import com.un.mvvm.ui.loading.UiLoadingImpl
import com.un.mvvm.ui.viewModel.ErrorViewModel
import com.un.mvvm.ui.viewModel.HintViewModel
import com.un.mvvm.ui.viewModel.LoadingViewModel
import com.un.utils_.XLogUtils

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity(), Ui {

    companion object {
        /**
         * This is shared by every instance and is measured only while it is still 0.
         */
        var notchTop = 0
    }

    val TAG: String = this::class.java.simpleName

    // 默认的ViewModel工厂
    val defViewModelFactory: ViewModelProvider.Factory by lazy {
        // Wrapping viewModelProvider in a lambda means the lateinit field is read only when the
        // factory calls it, not when the factory is built.
        ViewModelFactory(application) { viewModelProvider }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defViewModelFactory

    /**
     * 返回当前Activity的布局视图
     */
    lateinit var ui: T

    /**
     * 用户标记是否已经恢复状态
     */
    private var restored = false

    /**
     * These lazies read viewModelProvider, so the first access must come after onCreate assigns
     * it.
     */
    val loading: LoadingViewModel by lazy { viewModelProvider.get(LoadingViewModel::class.java) }

    val hint: HintViewModel by lazy { viewModelProvider.get(HintViewModel::class.java) }

    val error: ErrorViewModel by lazy { viewModelProvider.get(ErrorViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        XLogUtils.i("onCreate: 界面创建", TAG)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && notchTop == 0) {
            // The value is read in a posted runnable, after the decor view is attached; missing
            // insets or no cutout give 0.
            window.decorView.post {
                notchTop = window.decorView.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
            }
        }
        // State is never rebuilt in place. A restart, such as after a configuration change or
        // process death, sends the user back to the main activity instead.
        if (savedInstanceState != null || restored) {
            savedInstanceState?.clear()
            startActivity(Intent(this, MvvmManager.myMainActivityClass).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                )
            })
            finish()
            restored = true
        }
        // super.onCreate must run even on the finishing path.
        super.onCreate(savedInstanceState)
        if (restored) {
            return
        }

        // With a null layout id, ui stays uninitialized and any read of it throws.
        setLayoutId()?.let {
            ui = DataBindingUtil.setContentView(this, it)

        }
        viewModelProvider = ViewModelProvider(this)
        // 获取默认的ViewModel
        loading.messageEvent.addEventListener(this) { message ->
            uiLoading.setMessage(message)
        }
        loading.isShow.observe(this) { b ->
            if (b) {
                uiLoading.showLoading()
            } else {
                uiLoading.hideLoading()
            }
        }
        error.errorInfoViewModelEvent.addEventListener(this) { errorInfoBean ->
            errorInfo(errorInfoBean)
        }
        hint.hintEvent.addEventListener(this) {
            showHint(it)
        }

        if (savedInstanceState != null) {
            return
        }
        // 初始化界面
        initView()
    }

    override fun errorInfo(errorInfoBean: ErrorInfoBean) {
        MvvmManager.myErrorProcess.process(errorInfoBean, this@BaseActivity)
    }

    lateinit var viewModelProvider: ViewModelProvider

    override fun onDestroy() {
        super.onDestroy()
        XLogUtils.i("onDestroy: 界面销毁", TAG)
    }

    override fun onPause() {
        super.onPause()
        XLogUtils.i("onPause: 界面暂停", TAG)
    }

    /**
     * This only marks the instance as restored, so onResume skips initData.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        restored = true
    }

    private var needsInitData = true
    override fun onResume() {
        super.onResume()
        XLogUtils.i("onResume: 界面可见", TAG)
        if (restored) {
            return
        }
        // This runs initData once, on the first resume, and not on later returns to the
        // foreground.
        if (needsInitData) {
            needsInitData = false
            initData()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        XLogUtils.i("onStop: 界面不可见", TAG)
    }

    fun showHint(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    val uiLoading by lazy { UiLoadingImpl(MvvmManager.myCreateLoading, supportFragmentManager) }

}
