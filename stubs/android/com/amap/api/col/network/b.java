/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A web-service request on the request engine (AbstractHttpRequest): h() is its URL, a_() the form
 * body it posts (when null, the engine posts the e() parameters), a(answer) reads the answer.
 */
package com.amap.api.col.network;

import android.content.Context;

import com.amap.api.services.core.AMapException;

import java.nio.charset.StandardCharsets;

public abstract class b<T, V> extends AbstractHttpRequest<T, V> {
    public b(Context context, T query) {
        super(context, query);
    }

    public abstract V a(String answer) throws AMapException;

    public abstract String a_();

    @Override
    public V parseResult(String answer) throws AMapException {
        return a(answer);
    }

    @Override
    public String getUrl() {
        return h();
    }

    @Override
    public byte[] g() {
        String body = a_();
        return body == null ? null : body.getBytes(StandardCharsets.UTF_8);
    }
}
