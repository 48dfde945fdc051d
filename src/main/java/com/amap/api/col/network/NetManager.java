/*
 * Runs network requests through HttpExecutor and keeps one lazily created NetManager instance that
 * holds a Handler. executeRequest sets the degrade mode and timeout on a request, executes it, and
 * turns any failure that is not a NetException into a NetException. executeWithFallback and
 * executeAuto build on it with a first attempt and, when that gives no body, a second attempt in
 * degraded mode.
 */
package com.amap.api.col.network;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 网络请求入口
 */
public final class NetManager extends NetworkExecutor {

    /**
     * Created on the first call to getInstance2 and reused afterwards.
     */
    public static NetManager instance2;
    public Handler handler;

    public NetManager() {
        try {
            // A thread without a Looper cannot back a plain Handler, so such threads bind the
            // handler to the main looper. If creation throws, handler is left null.
            if (Looper.myLooper() == null) {
                handler = new NetHandler(Looper.getMainLooper());
            } else {
                handler = new NetHandler();
            }
        } catch (Throwable t) {
            ErrorLogger.log(t, "NetManger", "NetManger1");
            t.printStackTrace();
            return;
        }
    }

    /**
     * 按指定的降级模式和超时时间执行请求
     */
    public static dg executeRequest(NetRequest request,
                                              NetRequest.DegradeMode mode, int timeout)
            throws NetException {
        try {
            // checkRequest runs before the mode and timeout are set, so if it throws, the request
            // is left unchanged.
            checkRequest(request);
            dg response = null;
            request.setDegradeMode(mode);
            request.setTimeout(timeout);
            HttpExecutor executor = new HttpExecutor();
            response = executor.execute(request);
            return response;
        } catch (NetException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new NetException("未知的错误");
        }
    }

    @Deprecated
    public static dg executeWithFallback(NetRequest request,
                                                   boolean useHttps) throws NetException {
        checkRequest(request);
        dg response = null;
        boolean degrade = false;  //是否发生降级
        long network_start_time = 0L;
        NetRequest.Protocol protocol = useHttps ? NetRequest.Protocol.HTTPS
                : NetRequest.Protocol.HTTP;
        request.setProtocol(protocol);
        // When isHostAvailable is false, no first attempt is made and the request goes straight to
        // the degraded call, with degrade false and a start time of 0.
        if (isHostAvailable(request)) {
            boolean requestWithNonDegradeStrategy = shouldDegrade(request);
            try {
                network_start_time = SystemClock.elapsedRealtime();
                response = executeRequest(request,
                        getNonDegradeStrategy(request, requestWithNonDegradeStrategy),
                        getRequestTimeout(request, requestWithNonDegradeStrategy));
            } catch (NetException e) {
                // Error code 21 under INTERRUPT_IO, or any failure when shouldDegrade returned
                // false, is rethrown with no second attempt. Otherwise degrade is set and the
                // fallback below runs.
                if (e.getErrorCode() == 21 &&
                        request.getRequestMode() == NetRequest.RequestMode.INTERRUPT_IO) {
                    throw e;
                }
                if (!requestWithNonDegradeStrategy) {
                    throw e;
                } else {
                    degrade = true;
                }
            }
        }
        // 降级请求
        if ((response == null) ||
                (response.a == null) ||
                (response.a.length <= 0)) {
            // The second attempt runs when the first failed or returned a null or empty body, and
            // network_start_time is passed on to getRemainingTimeout.
            try {
                response = executeRequest(request,
                        getDegradeStrategy(request, degrade),
                        getRemainingTimeout(request, network_start_time));
            } catch (NetException e) {
                throw e;
            }
        }
        return response;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized NetManager getInstance2() {
        try {
            if (instance2 == null) {
                instance2 = new NetManager();
            }
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
        return instance2;
    }

    /**
     * 得到共享实例
     */
    public static NetManager getShared() {
        return getInstance2();
    }

    /**
     * 根据请求自身的协议设置决定是否使用HTTPS
     */
    public static dg executeAuto(NetRequest request)
            throws NetException {
        // Uses the fallback path, with HTTPS chosen from the request's own isHttps flag.
        return executeWithFallback(request, request.isHttps());
    }


    /**
     * 网络类消息处理
     */
    public static final class NetHandler extends Handler {

        public NetHandler() {
        }

        public NetHandler(Looper l) {
            super(l);
        }

        @Override
        public final void handleMessage(Message msg) {
            try {
                int what = msg.what;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

    }


}
