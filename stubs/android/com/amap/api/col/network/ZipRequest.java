/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A log batch POSTed as application/zip to the upload address, over HTTP in SINGLE mode (as the
 * tree's ck sends its batch).
 */
package com.amap.api.col.network;

import java.util.HashMap;
import java.util.Map;

public final class ZipRequest extends NetRequest {
    private final byte[] body;
    private final String url;

    public ZipRequest(byte[] body, String url) {
        this.body = body.clone();
        this.url = url;
        setRequestMode(RequestMode.SINGLE);
        setProtocol(Protocol.HTTP);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public Map<String, String> getExtraParams() {
        return null;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        headers.put("Content-Length", String.valueOf(body.length));
        return headers;
    }
}
