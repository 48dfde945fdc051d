package com.brirolor.meiguanggong.request

import com.un.base.network.http.BaseResult
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException

/**
 * Splits a BaseResult answer: code 200 goes to onSuccees, any other code to onCodeError, and a
 * failed request to onFailure (isNetWorkError when the connection itself failed).
 */
abstract class BaseObserver<T> : Observer<BaseResult<T>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: BaseResult<T>) {
        if (t.isError) onCodeError(t) else onSuccees(t)
    }

    override fun onError(e: Throwable) {
        onFailure(e, e is IOException)
    }

    override fun onComplete() {}

    abstract fun onSuccees(t: BaseResult<T>)

    abstract fun onCodeError(t: BaseResult<T>)

    abstract fun onFailure(e: Throwable, isNetWorkError: Boolean)
}
