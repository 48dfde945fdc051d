/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * read: the stored bytes (value 0) of one cache entry, or an empty array when there is none.
 */
package com.amap.api.col.network;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CacheEntryReader {
    public static byte[] read(DiskLruCache cache, String key) throws IOException {
        DiskLruCache.Snapshot snapshot = cache.get(key);
        if (snapshot == null) return new byte[0];
        try {
            InputStream in = snapshot.getInputStream(0);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        } finally {
            snapshot.close();
        }
    }
}
