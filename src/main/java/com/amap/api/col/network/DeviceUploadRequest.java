/*
 * Describes a single-mode HTTPS upload to a fixed endpoint: the caller's byte payload and header
 * map are stored and returned as given, and no extra parameters are supplied.
 */
package com.amap.api.col.network;

import java.util.Map;

public final class DeviceUploadRequest extends NetRequest {

    public byte[] body;
    public Map<String, String> headers;

    public DeviceUploadRequest(byte[] uploadData, Map<String, String> header) {
        this.body = uploadData;
        this.headers = header;
        // SINGLE mode makes NetworkExecutor use the request's full timeout and NEVER_GRADE for the
        // first attempt.
        setRequestMode(RequestMode.SINGLE);
        setProtocol(Protocol.HTTPS);
    }

    @Override
    public String getUrl() {
        return "https://device-id.example/ws/device/adius";
    }

    @Override
    public byte[] getBody() {
        return this.body;
    }

    @Override
    public Map<String, String> getExtraParams() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }
}
