package com.amap.api.col.network;

// 任务基类，实现任务的基本功能接口，和具体的功能相关的实现交给实现类
public abstract class ee implements Runnable {

    public interface OooO00o {
        void OooO00o(ee taskRunnable);
    }

    public OooO00o OooO00o;

    // 执行具体的任务
    public abstract void a();

    @Override
    public final void run() {
        try {
            // An interrupt before a() skips the task and the completion callback. Thread.interrupted()
            // also clears the thread's interrupted status.
            if (Thread.interrupted()) {
                return;
            }
            try {
                a();
            } finally {
                Thread.interrupted();
                if (null != OooO00o) {
                    OooO00o.OooO00o(this);
                }
            }
        } catch (Throwable e) {
            cl.c(e, "ThreadTask", "run");
            e.printStackTrace();
        }
    }
}
