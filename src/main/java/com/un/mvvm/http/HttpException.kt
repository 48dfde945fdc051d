package com.un.mvvm.http

import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.viewModel.ViewModelException

/**
 * A failed request: connection error, error response or missing data.
 */
class HttpException(val httpInfoBean: HttpInfoBean) : ViewModelException(httpInfoBean) {

    /**
     * @param data the response's result, or the exception that made the request fail
     */
    class HttpInfoBean(
        msg: String,
        type: String?,
        val requestInfo: String,
        val sourceBodyInfo: String?,
        val data: Any? = null
    ) : ErrorInfoBean(msg, type) {
        val exception: Throwable? get() = data as? Throwable

        override fun toString(): String =
            "HttpInfoBean(message=$message, errorCode=$errorCode, requestInfo=$requestInfo, sourceBodyInfo=$sourceBodyInfo)"
    }
}
