package com.un.mvvm.ui.viewModel.binding

/**
 * Marks a ViewModel field that ViewModelBindingUtil fills from the page's ViewModelProvider.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class BindingViewModel
