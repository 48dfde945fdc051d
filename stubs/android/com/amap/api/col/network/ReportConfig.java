/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A log cache's settings: its directory, version and size, the chain that encrypts an entry before
 * it is stored, the gate (an ea chain) that decides when it may upload and how much, the buffer
 * that gathers the entries of one upload, the upload address and the time between uploads.
 */
package com.amap.api.col.network;

public class ReportConfig {
    /** Gathers the entries of one upload and gives the bytes sent. */
    public interface Buffer {
        void append(byte[] entry);

        byte[] getBytes();
    }

    public String cacheDir;
    public int version;
    public long maxSize;
    public CipherChain encryptor;
    public ea strategy;
    public Buffer buffer;
    public String uploadUrl;
    public int intervalMs;
}
