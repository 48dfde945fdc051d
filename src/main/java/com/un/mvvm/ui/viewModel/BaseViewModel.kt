/*
 * Runs ViewModel work in viewModelScope coroutines or flows, shows the shared loading state around
 * it and routes failures. A caller handler that returns true takes the error; otherwise a
 * ViewModelException's ErrorInfoBean goes to errorInfo, and any other exception is logged. The
 * loading and errorInfo holders are lateinit, so they must be assigned before the helpers touch
 * them. Closeables collected in closes are closed in onCleared, and reading vmIo adds the shared
 * ioContext to that set.
 */
package com.un.mvvm.ui.viewModel

import android.app.Application
import android.os.Bundle
import androidx.collection.ArraySet
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.UiStateSave
import com.un.mvvm.ui.viewModel.binding.BindingViewModel
import com.un.utils_.XLogUtils
import java.io.Closeable
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 基础ViewModel
 *
 */
open class BaseViewModel(
    application: Application
) : AndroidViewModel(application), UiStateSave {

    /**
     * 全局共享 加载弹窗显示状态V层对象，
     * 提供方法供调用显示隐藏弹窗
     */
    @BindingViewModel
    lateinit var loading: LoadingViewModel

    @BindingViewModel
    lateinit var errorInfo: ErrorViewModel

    @BindingViewModel
    lateinit var hint: HintViewModel

    /**
     * Synchronized because vmIo can add to it from whatever thread builds a flow; because this is
     * a set, repeated vmIo reads keep one ioContext entry.
     */
    val closes: MutableSet<Closeable> = Collections.synchronizedSet(ArraySet<Closeable>())

    /**
     * Handles upstream flow failures the way launch does; a handler that returns true ends the
     * flow quietly, without the built-in handling.
     */
    fun <T> Flow<T>.errorHandel(
        err: ((exp: Throwable) -> Boolean)? = null,
    ): Flow<T> = catch { exp ->
        if (err?.invoke(exp) == true) return@catch
        when (exp) {
            is ViewModelException -> {
                exp.errorInfoBean.let {
                    errorInfo.errorInfo(it)
                }
            }

            else -> {
                XLogUtils.e("VM异常", exp)
            }
        }
    }

    /**
     * ViewModel 尝试执行
     * @param context 协程启动的线程
     * @param start 协程行为
     * @param isLoading 是否训示加载框
     * @param err 返回true 外部自行处理错误（将不使用VewModel内置的错误处理）返回false 需要VM自行处理错误
     * @param block 协程内执行的代码
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        isLoading: Boolean = false,
        err: ((exp: Exception) -> Boolean)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context = context, start = start) {
        try {
            if (isLoading) {
                // Shown inside try so that the finally below hides it even when block throws or is
                // cancelled.
                loading.showLoading()
            }
            block()
        } catch (exp: Exception) {
            // Rethrown so that cancelling the job or scope ends the coroutine, instead of the
            // cancellation being logged or passed to err.
            if (exp is CancellationException) throw exp
            // Skipping the built-in handling still runs finally, so the loading state is hidden.
            if (err?.invoke(exp) == true) return@launch
            when (exp) {
                is ViewModelException -> {
                    exp.errorInfoBean.let {
                        errorInfo.errorInfo(it)
                    }
                }

                else -> {
                    XLogUtils.e("VM异常", exp)
                }
            }
        } finally {
            // For example, with isLoading true, a block that throws ViewModelException and err
            // null, errorInfo gets the bean first and loading is hidden here.
            if (isLoading) {
                loading.hideLoading()
            }
        }
    }

    /**
     * Any true loading flag turns loading on, and the block runs on Dispatchers.IO. Handlers are
     * tried in order until one returns true. errorHandler also gets the ErrorInfoBean, or null for
     * other exceptions. With no handlers, the merged err returns false.
     */
    fun launchIo(
        start: CoroutineStart = CoroutineStart.DEFAULT,
        isLoading: Boolean = false,
        err: ((exp: Exception) -> Boolean)? = null,
        // Other names callers give isLoading and err. An error handler that returns anything but
        // true leaves the error to the VM as well.
        showLoading: Boolean = false, isShowDialog: Boolean = false, usingLoading: Boolean = false,
        loading: Boolean = false, isNeedCommon: Boolean = false, stateEnable: Boolean = false,
        isRepoiryException: Boolean = true,
        error: ((Exception) -> Any?)? = null, errorBlock: ((Exception) -> Any?)? = null,
        onError: ((Exception) -> Any?)? = null, dismissLoading: ((Exception) -> Any?)? = null,
        errorHandle: ((Exception) -> Any?)? = null, errorHandler: ((Exception, ErrorInfoBean?) -> Any?)? = null,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(
        context = Dispatchers.IO,
        start = start,
        isLoading = isLoading || showLoading || isShowDialog || usingLoading || loading || isNeedCommon || stateEnable,
        err = { e ->
            listOfNotNull(err, error, errorBlock, onError, dismissLoading, errorHandle).any { it(e) == true } ||
                    errorHandler?.invoke(e, (e as? ViewModelException)?.errorInfoBean) == true
        },
        block = block
    )

    /**
     * onCompletion also fires on error or cancellation, so each collection that showed loading
     * hides it.
     */
    fun <T> Flow<T>.loading(message: String? = null) = onStart {
        loading.showLoading(message)
    }.onCompletion {
        loading.hideLoading()
    }

    /**
     * Nothing is saved or restored; the bundle is left untouched.
     */
    override fun onSaveInstanceState(outState: Bundle) {

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {

    }

    override fun onCleared() {
        super.onCleared()
        // Closes each Closeable registered during this ViewModel's life, including ioContext if
        // vmIo was read.
        closes.forEach {
            it.close()
        }
    }

    fun <T> Flow<T>.toIoContext(): Flow<T> = flowOn(vmIo)
    /**
     * catch sits upstream of flowOn, so errors are handled inside vmIo, which runs at most one
     * coroutine at a time.
     */
    fun <T> Flow<T>.vmHandel(
        err: ((exp: Throwable) -> Boolean)? = null
    ): Flow<T> = errorHandel(err).toIoContext()

}
