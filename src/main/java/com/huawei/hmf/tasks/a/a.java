/*
 * Provides two executors: each call to the pool factory builds a new thread pool sized from the
 * processor count, and one shared executor posts every command to the main thread's looper.
 */
package com.huawei.hmf.tasks.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class a {

    public static final a OooO00o = new a();

    public static final int OooO0O0 = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors, the core size is 5 and the maximum is 9.
     */
    public static final int OooO0OO = OooO0O0 + 1;
    public static final int OooO0Oo = OooO0O0 * 2 + 1;

    public final Executor OooO0o0 = new OooO00o();

    public static ExecutorService a() {
        ThreadPoolExecutor executor =
                new ThreadPoolExecutor(
                        OooO0OO,
                        OooO0Oo,
                        1L,
                        TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>());
        // Core threads also exit after one idle second, so an idle pool keeps no threads alive.
        executor.allowCoreThreadTimeOut(true);

        return executor;
    }

    /**
     * Returns an executor that posts to the main thread.
     */
    public static Executor b() {
        return a.OooO00o.OooO0o0;
    }

    public static final class OooO00o implements Executor {
        @Override
        public final void execute(Runnable command) {
            // Posting queues the command even when the caller is already on the main thread, so it
            // never runs inline.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }

}
