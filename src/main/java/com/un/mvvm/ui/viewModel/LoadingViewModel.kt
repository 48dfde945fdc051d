package com.un.mvvm.ui.viewModel

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Loading state shared by a page and its ViewModels; may be driven from any thread.
 */
class LoadingViewModel : ViewModel() {
    private val show = MutableLiveData<Boolean>()
    val isShow: LiveData<Boolean> get() = show

    /**
     * Each message set is passed on to the page's loading UI.
     */
    val messageEvent = ViewModelEvent<String>()

    var message: String? = null
        @JvmName("updateMessage")
        set(value) {
            field = value
            value?.let { messageEvent.value = it }
        }

    fun setMessage(message: String) {
        this.message = message
    }

    fun showLoading(message: String? = null) {
        message?.let { setMessage(it) }
        setShow(true)
    }

    fun hideLoading() {
        setShow(false)
    }

    private fun setShow(b: Boolean) {
        if (Looper.myLooper() == Looper.getMainLooper()) show.value = b else show.postValue(b)
    }
}
