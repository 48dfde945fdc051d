/*
 * Sends NetRequest objects through HttpExecutor, with an optional second attempt in a fallback
 * mode. executeWithFallback validates the request, checks host availability and asks shouldDegrade
 * whether fallback is allowed, then makes a first attempt using getNonDegradeStrategy and
 * getRequestTimeout. If that attempt is skipped, fails with fallback allowed, or yields an empty
 * result, a second attempt uses getDegradeStrategy and getRemainingTimeout. executeRequest writes
 * each mode and timeout onto the request itself, so the request carries that state between
 * attempts.
 */
package com.amap.api.col.network;

import android.os.SystemClock;
import android.text.TextUtils;

import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

public class NetworkExecutor {

    public static NetworkExecutor instance;
    public static String logTag = "";
    public static int retryCount;
    public static HashMap<String, String> paramCache;
    public static HashMap<String, String> headerCache;
    public static HashMap<String, String> urlCache;

    public NetworkExecutor() {
        SdkContext.init();
    }

    /**
     * Lazily builds the shared instance, whose constructor initialises SdkContext; the static
     * methods here never call this.
     */
    public static NetworkExecutor getInstance() {
        if (instance == null) {
            instance = new NetworkExecutor();
        }

        return instance;
    }

    /**
     * 网络请求，调用者主动模式
     *
     * @param netRequest netRequest
     * @param gradeMode gradeMode
     * @param timeout timeout
     * @return HttpResponse
     */
    public static dg executeRequest(NetRequest netRequest,
                                              NetRequest.DegradeMode gradeMode,
                                              int timeout) throws TargetException {
        try {
            checkRequest(netRequest);
            // HttpExecutor gets the mode and timeout through the request, not as arguments.
            netRequest.setDegradeMode(gradeMode);
            netRequest.setCurrentTimeout(timeout);
            dg httpResponse = new HttpExecutor().makeRequest(netRequest);
            return httpResponse;
        } catch (TargetException e) {
            throw e;
        } catch (Throwable e) {
            e.printStackTrace();
            throw new TargetException("未知的错误");
        }
    }

    /**
     * 网络请求，调用者主动模式，向后兼容
     *
     * @param netRequest netRequest
     * @param isDegrade  isDegrade
     * @return HttpResponse
     */
    @Deprecated
    public static dg executeWithFallback(NetRequest netRequest, boolean isDegrade) throws TargetException {
        // isDegrade true selects HTTPS and false HTTP; an invalid request throws before any
        // network work.
        checkRequest(netRequest);
        // 根据参数设置请求协议
        netRequest.setProtocol(isDegrade ? NetRequest.Protocol.HTTPS : NetRequest.Protocol.HTTP);

        // timestamp stays 0 when the first attempt is skipped, so getRemainingTimeout then grants
        // the full timeout.
        long timestamp = 0l;
        dg httpResponse = null;
        boolean degradeByError = false;
        if (isHostAvailable(netRequest)) {
            boolean needGoToDegrade = shouldDegrade(netRequest);
            try {
                timestamp = SystemClock.elapsedRealtime();
                httpResponse = executeRequest(netRequest, getNonDegradeStrategy(netRequest, needGoToDegrade),
                        getRequestTimeout(netRequest, needGoToDegrade));

            } catch (TargetException e) {
                // Error code 21 on an INTERRUPT_IO request always propagates; other errors are
                // swallowed only when fallback is allowed, marking the second attempt as
                // error-driven.
                if(e.getErrorCode() == 21 && netRequest.getRequestMode() == NetRequest.RequestMode.INTERRUPT_IO){
                    throw e;
                } else if (needGoToDegrade) {
                    degradeByError = true;
                } else {
                    throw e;
                }
            }
        }
        // 防止https请求结果为空
        if (httpResponse == null || httpResponse.a == null || httpResponse.a.length <= 0) {
            try {
                httpResponse = executeRequest(netRequest, getDegradeStrategy(netRequest, degradeByError),
                        getRemainingTimeout(netRequest, timestamp));
            } catch (TargetException e) {
                throw e;
            }
        }
        return httpResponse;
    }

    /**
     * @param request request
     * @return HttpResponse http response
     */
    public static dg execute(NetRequest request) throws TargetException {
        // isHttps() is passed as the isDegrade flag, so HTTPS requests stay HTTPS and others go
        // over HTTP.
        return executeWithFallback(request, request.isHttps());
    }

    /**
     * An unavailable host or any thrown error gives true; a URL equal to the host URL or a
     * SINGLE-mode request gives false; otherwise the SdkContext.degradeEnabled switch decides.
     */
    public static boolean shouldDegrade(NetRequest request) throws TargetException {
        checkRequest(request);
        try {
            if (!NetworkExecutor.isHostAvailable(request)) {
                return true;
            }
            String hostUrl = request.getHostUrl();
            if (request.getUrl().equals(hostUrl)) {
                return false;
            }
            if (request.getRequestMode() == NetRequest.RequestMode.SINGLE) {
                return false;
            }
            /* 容灾开关关闭*/
            if (!SdkContext.degradeEnabled) {
                return false;
            } else {
                return true;
            }
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Chooses the second-attempt mode; executeWithFallback passes true only when the first attempt
     * failed, giving a by-error mode, and false gives a fallback-only mode.
     */
    public static NetRequest.DegradeMode getDegradeStrategy(NetRequest netRequest,
                                                            boolean needGoToDegrade) {

        NetRequest.DegradeMode degradeMode;
        if (netRequest.getRequestMode() == NetRequest.RequestMode.FIX) {
            if (needGoToDegrade) {
                degradeMode = NetRequest.DegradeMode.FIX_DEGRADE_BYERROR;
            } else {
                degradeMode = NetRequest.DegradeMode.FIX_DEGRADE_ONLY;
            }
        } else {
            //进行容灾检测
            if (needGoToDegrade) {
                //请求异常切换到备用host
                degradeMode = NetRequest.DegradeMode.DEGRADE_BYERROR;
            } else {
                //直接切换到备用host
                degradeMode = NetRequest.DegradeMode.DEGRADE_ONLY;
            }
        }
        return degradeMode;
    }

    /**
     * An empty host URL counts as unavailable; otherwise SdkContext judges the custom host if set,
     * else the host parsed from the URL, and a malformed URL or other error counts as available.
     * checkRequest sits outside the try, so invalid requests still throw.
     */
    public static boolean isHostAvailable(NetRequest reqParams) throws TargetException {
        checkRequest(reqParams);
        try {
            final String getUrl = reqParams.getHostUrl();
            if (TextUtils.isEmpty(getUrl)) {
                return false;
            }
            final String host = new URL(getUrl).getHost();
            final String logHost = !TextUtils.isEmpty(reqParams.getCustomHost()) ? reqParams.getCustomHost() : host;
            return SdkContext.isHostAvailable(logHost);
        } catch (Throwable e) {
            return true;
        }
    }

    /**
     * Chooses the first-attempt mode: FIX and SINGLE ignore needGoToDegrade, while other modes use
     * FIRST_NONDEGRADE only when fallback is allowed.
     */
    public static NetRequest.DegradeMode getNonDegradeStrategy(NetRequest netRequest,
                                                               boolean needGoToDegrade) {
        NetRequest.DegradeMode nonDegradeMode;
        if (netRequest.getRequestMode() == NetRequest.RequestMode.FIX) {
            nonDegradeMode = NetRequest.DegradeMode.FIX_NONDEGRADE;
        } else if (netRequest.getRequestMode() == NetRequest.RequestMode.SINGLE) {
            nonDegradeMode = NetRequest.DegradeMode.NEVER_GRADE;
        } else {
            //进行容灾检测
            if (needGoToDegrade) {
                //首先请求主host
                nonDegradeMode = NetRequest.DegradeMode.FIRST_NONDEGRADE;
            } else {
                nonDegradeMode = NetRequest.DegradeMode.NEVER_GRADE;
            }
        }
        return nonDegradeMode;
    }

    /**
     * Rejects a null request or a null or empty URL; execution, host-check and timeout helpers
     * call it first.
     */
    public static void checkRequest(NetRequest request) throws TargetException {
        if (request == null) {
            throw new TargetException("requeust is null");
        }
        if (request.getUrl() == null || "".equals(request.getUrl())) {
            throw new TargetException("request url is empty");
        }
    }

    /**
     * Only requests that are neither FIX nor SINGLE, whose timeout reaches
     * SdkContext.maxRequestTimeout and that may fall back are capped: a 30000 timeout with a 20000
     * maximum becomes 20000. Any error yields 5000.
     */
    public static int getRequestTimeout(NetRequest netRequest, boolean needGoToDegrade) {
        try {
            checkRequest(netRequest);
            int startTime = netRequest.getTimeout();
            int allTimeout = SdkContext.maxRequestTimeout;
            if (netRequest.getRequestMode() == NetRequest.RequestMode.FIX
                    || netRequest.getRequestMode() == NetRequest.RequestMode.SINGLE) {
                return startTime;
            } else if (startTime < allTimeout) {
                return startTime;
            } else if (needGoToDegrade) {
                return allTimeout;
            } else {
                return startTime;
            }
        } catch (Throwable e) {
            return 5000;
        }

    }

    /**
     * For requests that are neither FIX nor SINGLE, returns the time left with a floor of 1000 ms,
     * or the whole timeout if smaller: with an 8000 timeout, 3000 ms used leaves 5000, while 7500
     * used leaves 500, raised to 1000. Any error yields 5000.
     */
    public static int getRemainingTimeout(NetRequest netRequest, long timestamp) {
        try {
            checkRequest(netRequest);
            long cost = 0;
            if (timestamp != 0) {
                cost = SystemClock.elapsedRealtime() - timestamp;
            }
            int startTime = netRequest.getTimeout();
            int remainTime = startTime;
            if (netRequest.getRequestMode() == NetRequest.RequestMode.FIX
                    || netRequest.getRequestMode() == NetRequest.RequestMode.SINGLE) {
                remainTime = startTime;
            } else if (cost >= startTime) {
                remainTime = Math.min(1 * 1000, netRequest.getTimeout());
            } else if (startTime - cost < 1 * 1000) {
                remainTime = Math.min(1 * 1000, netRequest.getTimeout());
            } else {
                remainTime = (int) (startTime - cost);
            }
            return remainTime;
        } catch (Throwable e) {
            return 5000;
        }

    }

    public interface ConnectionFactory {
        /**
         * Creates a new {@link URLConnection}.
         */
        URLConnection openConnection();
    }


}
