package com.un.mvvm.ui.viewModel

import com.un.mvvm.ui.ErrorInfoBean

/**
 * An error a ViewModel reports to its page through ErrorViewModel.
 */
open class ViewModelException(val errorInfoBean: ErrorInfoBean) : Exception(errorInfoBean.message)
