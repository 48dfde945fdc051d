package com.un.mvvm.ui.viewModel

import androidx.lifecycle.ViewModel

/**
 * Short messages the page shows to the user.
 */
class HintViewModel : ViewModel() {
    val hintEvent = ViewModelEvent<String>()

    fun show(message: String) {
        hintEvent.value = message
    }
}
