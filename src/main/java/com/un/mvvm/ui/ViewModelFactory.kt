package com.un.mvvm.ui

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.un.mvvm.ui.viewModel.binding.ViewModelBindingUtil

/**
 * Creates ViewModels (AndroidViewModel or no-argument ViewModel) and fills their
 * BindingViewModel fields from the provider given by viewModelProvider.
 */
class ViewModelFactory(
    private val application: Application,
    private val viewModelProvider: () -> ViewModelProvider
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass).also {
            ViewModelBindingUtil.bind(it, viewModelProvider())
        }
}
