package com.un.mvvm.ui.viewModel

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel

/**
 * A coroutine context that can be closed; closing cancels the Job it holds, if any.
 */
class CloseableContext(context: CoroutineContext) : CoroutineContext by context, Closeable {
    override fun close() {
        cancel()
    }
}
