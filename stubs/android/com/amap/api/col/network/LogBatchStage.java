/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The buffer of one log upload: it gathers the cache entries read and gives them packed by its
 * JsonPackStage.
 */
package com.amap.api.col.network;

import java.util.ArrayList;
import java.util.List;

public final class LogBatchStage implements ReportConfig.Buffer {
    private final JsonPackStage packer;
    private final List<byte[]> entries = new ArrayList<>();

    public LogBatchStage(JsonPackStage packer) {
        this.packer = packer;
    }

    @Override
    public void append(byte[] entry) {
        entries.add(entry);
    }

    @Override
    public byte[] getBytes() {
        return packer.pack(entries);
    }
}
