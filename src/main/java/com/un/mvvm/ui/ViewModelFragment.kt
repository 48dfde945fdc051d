/*
 * A base fragment that resolves view models through two providers created in onAttach. One is
 * scoped to the host activity and so is shared with sibling fragments; the other is scoped to the
 * fragment itself. The loading, hint and error view models come from the activity scope. The
 * fragment's default factory is a ViewModelFactory given the application and the activity
 * provider.
 */
package com.un.mvvm.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.un.mvvm.ui.viewModel.ErrorViewModel
import com.un.mvvm.ui.viewModel.HintViewModel
import com.un.mvvm.ui.viewModel.LoadingViewModel

open class ViewModelFragment : Fragment() {
    lateinit var viewModelProvider:ViewModelProvider
    lateinit var fragmentViewModelProvider:ViewModelProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelProvider=ViewModelProvider(requireActivity())
        fragmentViewModelProvider=ViewModelProvider(this)
    }
    /**
     * Each of these is resolved on first read, so loading, hint and error must not be read before
     * onAttach has set viewModelProvider. Later reads reuse the same instance.
     */
    private val loadingViewModelLazy = lazy { viewModelProvider.get(LoadingViewModel::class.java) }
    private val hintViewModelLazy = lazy { viewModelProvider.get(HintViewModel::class.java) }
    private val errorViewModelLazy = lazy { viewModelProvider.get(ErrorViewModel::class.java) }

    val loading: LoadingViewModel get() = loadingViewModelLazy.value
    val hint: HintViewModel get() = hintViewModelLazy.value
     val error: ErrorViewModel get() = errorViewModelLazy.value


    fun errorInfo(errorInfoBean: ErrorInfoBean) {
        // This looks up the activity-scoped ErrorViewModel directly rather than through error, and
        // gets the same cached instance.
        viewModelProvider.get(ErrorViewModel::class.java).errorInfoViewModelEvent.value = errorInfoBean
    }


    private val defViewModelFactoryLazy = lazy<ViewModelProvider.Factory> {
        // The provider is passed as a lambda, so it is read when the factory calls it, not when
        // the factory is built.
        ViewModelFactory(requireActivity().application) { viewModelProvider }
    }

    val defViewModelFactory get() = defViewModelFactoryLazy.value

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = defViewModelFactory
}
