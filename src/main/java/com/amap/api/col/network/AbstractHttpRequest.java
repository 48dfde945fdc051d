/*
 * Base for a request that turns input of type T into a result of type V. execute runs
 * requestWithRetry only when requestData is set. requestWithRetry first asks CacheManager using
 * the key from getCacheKey; without a usable cached value it calls fetchBytes, then parseBytes,
 * decodeResponse and the subclass's parseResult. Up to retryCount attempts are made, and each
 * attempt's elapsed time is reported through an.a. Every failure reaches the caller as an
 * AMapException, which execute reports with getUrlPath and the remoteAddress captured by
 * fetchBytes. Subclasses supply getUrl and parseResult and may override getCacheKey to turn on
 * caching.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.col.network.an;
import com.amap.api.col.network.bj;
import com.amap.api.col.network.bq;
import com.amap.api.col.network.br;
import com.amap.api.col.network.cz;
import com.amap.api.col.network.de;
import com.amap.api.col.network.df;
import com.amap.api.col.network.dg;
import com.amap.api.col.network.i;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceSettings;

import java.util.Map;

/**
 * 网络请求重试逻辑的抽象处理
 *
 */
public abstract class AbstractHttpRequest<T, V> extends br {

    /**
     * Input for the request; when it is null, execute returns null without touching the network or
     * the cache.
     */
    public T requestData;
    /**
     * Picks cz.a when true and de.e when false in fetchBytes.
     */
    public boolean useNewProtocol = true;
    /**
     * Number of attempts requestWithRetry makes. init resets it to 1, so a larger value must be
     * set after construction. With zero or less the loop never runs and null is returned.
     */
    public int retryCount = 1;
    public String requestUrl = "";
    public Context context;
    /**
     * Wait in seconds after an attempt that fails with bj and is not the last; it is multiplied by
     * 1000 for Thread.sleep, so the default 1 waits 1000 ms.
     */
    public int retryDelaySeconds = 1;

    /**
     * Overwritten from the response's d field by fetchBytes and left as is when no response
     * arrives; execute includes it when reporting a failure.
     */
    public String remoteAddress = "";

    /**
     * 获取请求url中".com/"之后、"?"之前的路径部分
     * @return 返回路径名，解析失败时返回null
     */
    public final String getUrlPath() {

        // For example, a URL ending in ".com/v3/place/text?k=1" gives "v3/place/text". A null URL,
        // or any exception while cutting, yields null.
        String url = a();
        if (url != null) {
            try{
                String result;
                // Adding 5 skips the five characters of ".com/"; without a "?" the rest of the URL
                // is taken.
                int start = url.indexOf(".com/");
                int end = url.indexOf("?");
                if (end == -1) {
                    result = url.substring(start+5);
                } else {
                    result = url.substring(start+5, end);
                }
                return result;
            }catch (Throwable e){
            }
        }
        return null;
    }

    public AbstractHttpRequest(Context context, T requestData) {
        init(context, requestData);
    }

    /**
     * Besides storing the inputs, resets retryCount to 1 and passes ServiceSettings' socket and
     * connection timeouts to the inherited b and a. This makes a second call reuse the object for
     * new input.
     */
    public final void init(Context context, T requestData){
        this.context = context;
        this.requestData = requestData;
        this.retryCount = 1;
        this.b(ServiceSettings.getInstance().getSoTimeOut());
        this.a(ServiceSettings.getInstance().getConnectionTimeOut());
    }

    /**
     * 以指定的次数发送网络请求，缓存中有结果时直接使用缓存结果
     * @return 网络请求结果
     * @throws AMapException
     */
    public final V requestWithRetry() throws AMapException {
        V result = null;
        try {
            // With the default null key, hasMatchingEntry returns false, so every attempt goes to
            // the network and no branch below writes back to the cache.
            CacheManager.CacheKey requestKey = getCacheKey();
            boolean cacheEntryExist = CacheManager.getInstance().hasMatchingEntry(requestKey);
            boolean cacheHit = false;
            // A success breaks out of the loop and a failure on the last pass throws, so control
            // only falls out of the loop when retryCount is zero or less.
            for (int i = 0; i < retryCount; i++) {
                // startTime
                long startTime = System.currentTimeMillis();
                try {
                    try {
                        int protocol = ServiceSettings.getInstance().getProtocol();
                        bq.a().a(context);
                        de netManager = de.b();
                        CacheManager.CacheResult cacheValue;
                        // The cache is read only when some handler matched the key. A non-null
                        // value becomes the result, sets cacheHit, is reported with the entry's
                        // fromCache flag, and skips the network fetch below.
                        if (cacheEntryExist && (cacheValue = CacheManager.getInstance().findEntry(requestKey)) != null) {
                            if (cacheValue.value != null) {
                                result = (V) cacheValue.value;
                                cacheHit = true;
                                an.a(context, requestKey.keyName, cacheValue.fromCache);
                            }
                        }
                        // The elapsed time is taken right after the fetch and before parsing, and
                        // it is reported as a success under getUrlPath.
                        if (result == null) {
                            byte[] bytes = fetchBytes(protocol, netManager, this);
                            long endTime = System.currentTimeMillis();
                            byte[] data = bytes;
                            result = parseBytes(data);
                            an.a(context, getUrlPath(), endTime - startTime, true);
                        }
                        // Nothing is written back when no handler matched the key or the value
                        // came from the cache; otherwise updateEntry stores the fresh result.
                        if (!cacheEntryExist || cacheHit) {
                            break;
                        }
                        CacheManager cacheManager = CacheManager.getInstance();
                        cacheManager.updateEntry(requestKey, result);
                        break;
                    } catch (bj e) {
                        long endTime = System.currentTimeMillis();
                        an.a(context, getUrlPath(), endTime - startTime, false);
                        if (i < retryCount - 1) {
                            try {
                                Thread.sleep(retryDelaySeconds * 1000);
                            } catch (final InterruptedException ex) {
                                if ("http连接失败 - ConnectionException".equals(e.getMessage())
                                        || "socket 连接异常 - SocketException"
                                        .equals(e.getMessage())
                                        || "服务器连接失败 - UnknownServiceException"
                                        .equals(e.getMessage())) {
                                    throw new AMapException("http或socket连接失败 - ConnectionException",
                                            1, e.c());
                                }
                                throw new AMapException(e.a(),
                                        1, e.c());
                            }
                            // Before the next attempt, the current result is written back for a
                            // matched key that was not a cache hit.
                            if (cacheEntryExist && !cacheHit) {
                                CacheManager cacheManager = CacheManager.getInstance();
                                cacheManager.updateEntry(requestKey, result);
                            }
                        }else {
                            // The three connection messages from getMessage, or "未知的错误" from
                            // e.a(), all map to one connection-failure message. Any other failure
                            // keeps e.a() as the message.
                            result = null;
                            if ("http连接失败 - ConnectionException".equals(e
                                    .getMessage())
                                    || "socket 连接异常 - SocketException".equals(e
                                    .getMessage())
                                    || "未知的错误".equals(e.a())
                                    || "服务器连接失败 - UnknownServiceException"
                                    .equals(e.getMessage())) {
                                throw new AMapException("http或socket连接失败 - ConnectionException",
                                        1, e.c());
                            }
                            throw new AMapException(e.a(),
                                    1, e.c());
                        }
                    } catch (AMapException e) {
                        long endTime = System.currentTimeMillis();
                        an.a(context, getUrlPath(), endTime - startTime, false);
                        if (i < retryCount - 1) {
                            if (cacheEntryExist && !cacheHit) {
                                CacheManager cacheManager = CacheManager.getInstance();
                                cacheManager.updateEntry(requestKey, result);
                            }
                        } else {
                            result = null;
                            throw e;
                        }
                    }
                } catch (final Throwable ex) {
                    // 请求异常结束前，用当前结果更新缓存
                    if (cacheEntryExist && !cacheHit) {
                        CacheManager cacheManager = CacheManager.getInstance();
                        cacheManager.updateEntry(requestKey, result);
                    }
                    throw ex;
                }
            }
            return result;
        } catch (final AMapException ex) {
            throw ex;
        } catch(final Throwable ex) {
            ex.printStackTrace();
        }
        throw new AMapException("未知错误");
    }


    /**
     * Uses HTTP when protocol is 1 and HTTPS for any other value. It returns the response's a
     * bytes and keeps its d as remoteAddress. A null response gives null.
     */
    public final byte[] fetchBytes(int protocol, de netManager, br request) throws bj {
        a(protocol == 1 ? df.c.HTTP : df.c.HTTPS);
        dg response;
        if (this.useNewProtocol) {
            response = cz.a(request);
        } else {
            response = de.e(request);
        }
        byte[] bytes = null;
        if (response != null) {
            bytes = response.a;
            remoteAddress = response.d;
        }
        return bytes;
    }

    /**
     * 解析网路请求返回的二进制数据
     */
    public final V parseBytes(byte[] bytes) throws AMapException {
        return decodeResponse(bytes);
    }

    /**
     * Decodes the bytes as UTF-8 and passes non-empty text to i.b and then to parseResult. A
     * decoding failure, including the exception a null array causes, is logged through i.a and
     * yields null, just as empty text does.
     */
    public V decodeResponse(byte[] value) throws AMapException {
        String data = null;
        try {
            String utf8 = "utf-8";
            data = new String(value, utf8);
        } catch (Exception e) {
            i.a(e, "ProtocalHandler", "loadData");
        }
        if (data != null && !data.equals("")) {
            i.b(data);
            return parseResult(data);
        }
        return null;
    }

    /**
     * On failure, reports the URL path, the remote address and the exception through an.a, then
     * rethrows the exception to the caller.
     */
    public final V execute() throws AMapException {
        if (this.requestData != null) {
            try {
                return requestWithRetry();
            } catch (AMapException e) {
                an.a(getUrlPath(), getRemoteAddress(), e);
                throw e;
            }
        }
        return null;
    }

    /**
     * 从服务结果中解析结果(逻辑判断则放在这个方法中处理)
     * @param inputStream 服务原始结果
     * @return 定义的适用业务的数据对象
     * @throws AMapException
     */
    public abstract V parseResult(String inputStream) throws AMapException;

    public abstract String getUrl();

    @Override
    public final String c() {
        return "sea";
    }

    @Override
    public Map<String, String> e() {
        return null;
    }

    @Override
    public Map<String, String> f() {
        return null;
    }

    /**
     * The default null key leaves requestWithRetry uncached. A subclass returns a key to turn on
     * the lookup and the write-back.
     */
    public CacheManager.CacheKey getCacheKey() {
        return null;
    }

    public final String getRemoteAddress() {
        return remoteAddress;
    }
}
