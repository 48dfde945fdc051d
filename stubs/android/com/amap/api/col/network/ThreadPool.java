/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The search worker pool.
 */
package com.amap.api.col.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPool {
    private static final ThreadPool INSTANCE = new ThreadPool();
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
