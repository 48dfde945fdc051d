/*
 * Describes a single HTTP upload of a byte payload sent as a zip. The constructor stores a copy of
 * the bytes and a version string. f() reports the content type and length, and g() returns the
 * body. h() builds the request URL by filling a template with fixed values, the version, and an
 * encoding of part of the body.
 */
package com.amap.api.col.network;

import java.util.HashMap;
import java.util.Map;

public final class ck extends br {
    public String OooOOO = "1";

    public ck(byte[] data, String version) {
        // The clone keeps later changes to the caller's array from altering the body or its
        // reported length. Passing null data throws here.
        this.OooOOO0 = (byte[]) data.clone();
        this.OooOOO = version;
        a(df.a.SINGLE);
        a(df.c.HTTP);
    }

    public byte[] OooOOO0;

    @Override
    public final Map<String, String> e() {
        return null;
    }

    @Override
    public final Map<String, String> f() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        headers.put("Content-Length", String.valueOf(OooOOO0.length));
        return headers;
    }

    @Override
    public final byte[] g() {
        return OooOOO0;
    }

    @Override
    public final String h() {
        String url = bw.c(cf.b);
        // 取数据前50字节并拼接资源字节后编码
        byte[] keyBytes = bw.a(cf.a);
        // The body must hold at least 50 bytes, or arraycopy throws. Its first 50 bytes followed
        // by the bytes from bw.a(cf.a) are passed through bs.a to form the last template argument.
        byte[] data = new byte[keyBytes.length + 50];
        System.arraycopy(this.OooOOO0, 0, data, 0, 50);
        System.arraycopy(keyBytes, 0, data, 50, keyBytes.length);
        Object args[] = new Object[]{
                "1",
                OooOOO,
                "1",
                "open",
                bs.a(data)
        };
        return String.format(url, args);
    }

    @Override
    public final boolean b_() {
        return false;
    }
}
