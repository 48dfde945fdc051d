/*
 * Submits ee tasks to ThreadPoolExecutor a and keeps each task's Future in map OooO00o. b(ee)
 * skips a task that is already mapped, and skips all tasks while the pool is null or shut down. It
 * then installs listener b as the task's callback, submits the task and records the Future. The
 * listener calls a(ee) to drop the entry, so a finished task can be submitted again.
 */
package com.amap.api.col.network;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

public abstract class ef {
    public ConcurrentHashMap<ee, Future<?>> OooO00o = new ConcurrentHashMap<ee, Future<?>>();
    /**
     * This class never assigns a, so b() does nothing until a is set.
     */
    public ThreadPoolExecutor a;

    public final synchronized void OooO00o(ee paramTaskRunnable,
                                           Future<?> paramFuture) {
        try {
            OooO00o.put(paramTaskRunnable, paramFuture);
        } catch (Throwable e) {
            cl.c(e, "TPool", "addQueue");
            e.printStackTrace();
        }
    }

    public final synchronized boolean OooO0O0(
            ee paramTaskRunnable) {
        boolean bool = false;
        try {
            bool = OooO00o.containsKey(paramTaskRunnable);
        } catch (Throwable e) {
            cl.c(e, "TPool", "contain");
            e.printStackTrace();
        }
        return bool;
    }

    public final synchronized void a(
            ee paramTaskRunnable) {
        try {
            OooO00o.remove(paramTaskRunnable);
        } catch (Throwable e) {
            cl.c(e, "TPool", "removeQueue");
            e.printStackTrace();
        }
    }
    public ee.OooO00o b = new ee.OooO00o() {
        @Override
        public final void OooO00o(ee task) {
            ef.this.a(task);
        }
    };

    public final synchronized void b(ee paramTaskRunnable) {
        // A task interrupted before it starts returns from ee.run without the callback, so its
        // entry stays and later submissions of it are skipped.
        if (OooO0O0(paramTaskRunnable)) {
            return;
        }
        if ((this.a == null) || (this.a.isShutdown())) {
            return;
        }

        //设置任务完成监听
        paramTaskRunnable.OooO00o = this.b;

        Future<?> localFuture = null;
        try {
            // A rejected task goes to cl.c and is not recorded.
            localFuture = this.a.submit(paramTaskRunnable);
        } catch (RejectedExecutionException localRejectedExecutionException) {
            cl.c(localRejectedExecutionException, "TPool", "addTask");
            return;
        }
        if (localFuture == null) {
            return;
        }
        // The put runs under this lock. A task that finishes at once waits in the synchronized a()
        // until b() returns, so its removal always follows the put.
        OooO00o(paramTaskRunnable, localFuture);
    }
}
