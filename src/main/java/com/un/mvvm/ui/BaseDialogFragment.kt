/*
 * Provides a data-binding dialog base that inflates its layout once and hands back the same root
 * view whenever the dialog view is recreated. View models come from the hosting activity's
 * provider, so loading, hint and error state is shared with the activity. onAttach must run before
 * any of them is read. initView runs on the first onCreateView, initData on the first onResume,
 * and destroy runs in onDestroy only after initData has run. Successful shows and every dismiss
 * call notify the optional event listener.
 */
package com.un.mvvm.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.un.mvvm.route.DialogInterface
import com.un.mvvm.ui.util.tryNull
import com.un.mvvm.ui.viewModel.ErrorViewModel
import com.un.mvvm.ui.viewModel.HintViewModel
import com.un.mvvm.ui.viewModel.LoadingViewModel

/**
 * 弹窗控制类
 */
abstract class BaseDialogFragment<T : ViewDataBinding> : DialogFragment(), com.un.mvvm.ui.Ui, DialogInterface {

    lateinit var fragmentViewModelProvider: ViewModelProvider
    lateinit var viewModelProvider: ViewModelProvider
    lateinit var ui: T
    var isInit: Boolean = true
    var isInitUi: Boolean = true


    /**
     * These are resolved lazily from the activity-scoped provider, so the first access must come
     * after onAttach has set viewModelProvider.
     */
    val loading by lazy { viewModelProvider[LoadingViewModel::class.java] }
    val hint by lazy { viewModelProvider[HintViewModel::class.java] }
    val error by lazy { viewModelProvider[ErrorViewModel::class.java] }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defViewModelFactory

    /**
     * The lambda passes the activity provider to ViewModelFactory, so it is read when the factory
     * calls it rather than when the factory is built.
     */
    val defViewModelFactory: ViewModelProvider.Factory by lazy {
        ViewModelFactory(requireActivity().application) { viewModelProvider }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.viewModelProvider = ViewModelProvider(requireActivity())
        this.fragmentViewModelProvider = ViewModelProvider(this)
    }


    override fun errorInfo(errorInfoBean: ErrorInfoBean) {
        // This goes through the activity provider, so observers of ErrorViewModel in the activity
        // receive the error.
        viewModelProvider[ErrorViewModel::class.java].errorInfoViewModelEvent.value = errorInfoBean
    }


    override var eventListener: DialogInterface.EventListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // On later calls the cached root may still be attached to its old container, so it is
        // detached first, because adding a view that already has a parent throws.
        if (isInitUi){
            isInitUi = false
            // setLayoutId must return a non-null id here, or the !! throws a NullPointerException.
            ui = DataBindingUtil.inflate(inflater, setLayoutId()!!, container, false)
            initView()
        }else{
            (ui.root.parent as? ViewGroup)?.removeView(ui.root)
        }

        return ui.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInit becomes false only in the first onResume, so a dialog that never resumed skips
        // destroy.
        if (!isInit) {
            destroy()
        }
    }

    override fun onResume() {
        super.onResume()

        if (isInit) {
            isInit = false
            initData()
        }
    }

    open fun destroy() {

    }

    override fun dismiss() {
        // Dismissing with state loss allowed avoids the exception after onSaveInstanceState. The
        // listener is then notified on every call.
        super.dismissAllowingStateLoss()
        eventListener?.onDismiss()
    }

    override fun setParameters(bundle: Bundle?) {
    }

    override fun show(fm: FragmentManager) {
        // The tag comes from the concrete class, so a subclass com.x.MyDialog gets
        // "BaseDialogFragmentcom.x.MyDialog".
        show(fm, "BaseDialogFragment" + this.javaClass.name)
    }


    override fun show(manager: FragmentManager, tag: String?) {
        var shown = false
        // onShow fires only if super.show completed; a throw inside tryNull leaves shown false.
        tryNull { super.show(manager, tag); shown = true }
        if (shown) eventListener?.onShow()
    }

    companion object
}
