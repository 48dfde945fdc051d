/*
 * Thread factory that also holds pool settings, all taken from builder a. The constructor copies
 * the builder's factory (Executors.defaultThreadFactory() if null), core size, the int OooO0oo,
 * the queue, name prefix, priority, daemon flag and handler. The maximum size always comes from
 * the static OooO0OO. newThread creates each thread through the inner factory, then names it
 * prefix-N from a shared counter and applies any non-null priority, daemon flag and handler.
 */
package com.amap.api.col.network;

import android.text.TextUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 此对象只做线程池本身相关的配置
 */
public final class ec implements java.util.concurrent.ThreadFactory {
    public static final int OooO00o = Runtime.getRuntime()
            .availableProcessors();
    /**
     * Core size is processors minus one, clamped to 2..4. For example, 8 processors give min(7, 4)
     * = 4, and 2 processors give max(2, 1) = 2.
     */
    public static final int OooO0O0 = Math.max(2, Math.min(OooO00o - 1, 4));
    /**
     * Maximum size is 2n+1. For example, 8 processors give 17, and 1 processor gives 3, which is
     * still at least the default core of 2.
     */
    public static final int OooO0OO = OooO00o * 2 + 1;
    public final ThreadFactory OooO0o0;
    public final int OooOO0;
    public final String OooO0oO;
    public final Integer OooO0oo;
    public final Boolean OooO;
    public final Thread.UncaughtExceptionHandler OooO0o;
    /**
     * The counter is shared by every thread this factory names, and the first incrementAndGet
     * returns 1.
     */
    public final AtomicLong OooO0Oo;
    public final BlockingQueue<Runnable> OooOO0o;
    public final int OooOOO0;
    public final int OooOO0O;

    /**
     * The byte argument only selects this overload, which delegates to the one-argument
     * constructor.
     */
    public ec(a paramBuilder, byte unused) {
        this(paramBuilder);
    }

    public static int OooO00o() {
        return OooO0O0;
    }

    public static int OooO0O0() {
        return OooO0OO;
    }

    public final ThreadFactory OooO0OO() {
        return OooO0o0;
    }

    public final String OooO0Oo() {
        return OooO0oO;
    }

    public final Integer OooO0o() {
        return OooO0oo;
    }

    public final Boolean OooO0o0() {
        return OooO;
    }

    public final Thread.UncaughtExceptionHandler OooO0oO() {
        return OooO0o;
    }

    public final int a() {
        return OooOO0;
    }

    public final int b() {
        return OooOO0O;
    }

    public final BlockingQueue<Runnable> c() {
        return OooOO0o;
    }

    public final int d() {
        return OooOOO0;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // 此包装对象未被使用，线程直接运行传入的 runnable
        new Runnable() {
            @Override
            public final void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                }
            }
        };
        Thread thread = OooO0OO().newThread(runnable);
        // OooO0Oo() is the prefix getter, while OooO0Oo on the next line is the counter field. The
        // constructor never leaves the prefix null, so each thread gets a name such as
        // amap-threadpool-1.
        if (OooO0Oo() != null) {
            Long l = OooO0Oo.incrementAndGet();
            thread.setName(String.format(OooO0Oo() + "-%d", l));
        }
        if (OooO0oO() != null) {
            thread.setUncaughtExceptionHandler(OooO0oO());
        }
        // A priority outside Thread.MIN_PRIORITY..MAX_PRIORITY makes setPriority throw
        // IllegalArgumentException.
        if (OooO0o() != null) {
            thread.setPriority(OooO0o());
        }
        if (OooO0o0() != null) {
            thread.setDaemon(OooO0o0());
        }
        return thread;
    }

    public ec(a paramBuilder) {
        if (a.OooO00o(paramBuilder) == null) {
            this.OooO0o0 = Executors.defaultThreadFactory();
        } else {
            this.OooO0o0 = a.OooO00o(paramBuilder);
        }
        this.OooOO0 = a.OooO0O0(paramBuilder);
        this.OooOO0O = OooO0OO;
        // Throws when core exceeds max. This can only happen with a core size set on the builder,
        // because the defaults keep core ≤ 4 and max ≥ 3.
        if (this.OooOO0O < this.OooOO0) {
            throw new NullPointerException("maxPoolSize must > corePoolSize!");
        } else {
            this.OooOOO0 = a.OooO0Oo(paramBuilder);
            if (a.OooO0o0(paramBuilder) == null) {
                // Without a queue from the builder, the pool gets its own queue with a capacity of
                // 256.
                this.OooOO0o = new LinkedBlockingQueue<Runnable>(256);
            } else {
                this.OooOO0o = a.OooO0o0(paramBuilder);
            }
            // TextUtils.isEmpty treats null and "" alike, so both fall back to the default prefix.
            if (TextUtils.isEmpty(a.OooO0o(paramBuilder))) {
                this.OooO0oO = "amap-threadpool";
            } else {
                this.OooO0oO = a.OooO0o(paramBuilder);
            }
            this.OooO0oo = a.OooO0oO(paramBuilder);
            this.OooO = a.OooO0oo(paramBuilder);
            this.OooO0o = a.OooO(paramBuilder);
            this.OooO0Oo = new AtomicLong();
        }

    }

    /**
     * Builder for {@link ec}.
     */
    public static final class a {
        public ThreadFactory OooO00o;
        public int OooO0o;
        public int OooO0oO;
        public int OooO0oo;
        public BlockingQueue<Runnable> OooO;
        public String OooO0OO;
        public Integer OooO0Oo;
        public Boolean OooO0o0;
        public Thread.UncaughtExceptionHandler OooO0O0;

        /**
         * These static accessors pair field names crosswise. For example, OooO returns the handler
         * field OooO0O0, and OooO0O0 returns the core size field OooO0o.
         */
        public static Thread.UncaughtExceptionHandler OooO(a paramBuilder) {
            return paramBuilder.OooO0O0;
        }

        public static ThreadFactory OooO00o(a paramBuilder) {
            return paramBuilder.OooO00o;
        }

        public static int OooO0O0(a paramBuilder) {
            return paramBuilder.OooO0o;
        }

        public static int OooO0Oo(a paramBuilder) {
            return paramBuilder.OooO0oo;
        }

        public static String OooO0o(a paramBuilder) {
            return paramBuilder.OooO0OO;
        }

        public static BlockingQueue OooO0o0(a paramBuilder) {
            return paramBuilder.OooO;
        }

        public static Integer OooO0oO(a paramBuilder) {
            return paramBuilder.OooO0Oo;
        }

        public static Boolean OooO0oo(a paramBuilder) {
            return paramBuilder.OooO0o0;
        }

        /**
         * Constructs a new Builder
         */
        public a() {
            // Defaults are the static core and max sizes, with OooO0oo set to 30.
            OooO0o = ec.OooO00o();
            OooO0oO = ec.OooO0O0();
            OooO0oo = 30;
        }

        /**
         * Resets builder state.
         */
        public final void OooO0OO() {
            // Clears the factory, handler, name, priority and daemon fields but keeps the sizes,
            // OooO0oo and the queue field OooO.
            OooO00o = null;
            OooO0O0 = null;
            OooO0OO = null;
            OooO0Oo = null;
            OooO0o0 = null;
        }

        /**
         * Sets the thread name prefix.
         */
        public final a a(String threadName) {
            // Returns the builder itself so calls can be chained.
            this.OooO0OO = threadName;
            return this;
        }

        /**
         * ec's constructor reads the fields before OooO0OO() clears them, so this order matters.
         */
        public final ec a() {
            ec factory = new ec(this, (byte) 0);
            OooO0OO();
            return factory;
        }
    }
}
