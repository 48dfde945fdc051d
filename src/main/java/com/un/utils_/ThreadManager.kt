package com.un.utils_

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** 全局线程池：io 线程与主线程 */
object ThreadManager {

    private val ioExecutor: ExecutorService by lazy { Executors.newCachedThreadPool() }

    private val mainExecutor: Executor by lazy {
        val handler = Handler(Looper.getMainLooper())
        Executor { handler.post(it) }
    }

    @JvmStatic
    fun getIo(): ExecutorService = ioExecutor

    @JvmStatic
    fun getMainThread(): Executor = mainExecutor
}
