package com.un.mvvm.ui.viewModel

import com.un.utils_.XLogUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers.Default

/**
 * One shared instance; parallelism 1 runs its tasks one at a time.
 */
val ioContext: CloseableContext by lazy {
    CloseableContext(
        Default.limitedParallelism(1)
            .plus(CoroutineExceptionHandler { _, throwable ->
                XLogUtils.d("[VM ioContext]$throwable")
            })
    )
}

/**
 * Shared IO context, registered with the ViewModel so it is closed in onCleared.
 */
val BaseViewModel.vmIo: CloseableContext
    get() {
        // Added again on every read; the set ignores duplicates.
        closes.add(ioContext)
        return ioContext
    }
