package com.un.mvvm.ui.viewModel

import androidx.lifecycle.ViewModel
import com.un.mvvm.ui.ErrorInfoBean

/**
 * Errors reported to the page, which hands them to its errorInfo.
 */
class ErrorViewModel : ViewModel() {
    val errorInfoViewModelEvent = ViewModelEvent<ErrorInfoBean>()

    fun errorInfo(errorInfoBean: ErrorInfoBean) {
        errorInfoViewModelEvent.value = errorInfoBean
    }
}
