/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The SDK worker pool: an ef whose executor is built from the vendored ec thread factory.
 */
package com.amap.api.col.network;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ed extends ef {
    private static ed instance;

    private ed() {
        ec factory = new ec.a().a("amap-threadpool").a();
        this.a = new ThreadPoolExecutor(factory.a(), factory.b(), factory.d(), TimeUnit.SECONDS, factory.c(), factory);
    }

    public static synchronized ed a() {
        if (instance == null) {
            instance = new ed();
        }
        return instance;
    }
}
