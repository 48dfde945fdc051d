/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * Packs one upload's entries under a header made from a template and the device's facts, then
 * sends the pack through its chain. The template reaches it encoded, and no decoder is written
 * here (hidden strings stay encoded), so pack() cannot build the header and refuses: an upload
 * of the log cache stops at this stage.
 */
package com.amap.api.col.network;

import android.content.Context;

import java.util.List;

public final class JsonPackStage {
    final Context context;
    final ReportEncoder encoder;
    final CipherChain chain;
    final String template;
    final String[] values;

    public JsonPackStage(Context context, ReportEncoder encoder, CipherChain chain, String template, String... values) {
        this.context = context;
        this.encoder = encoder;
        this.chain = chain;
        this.template = template;
        this.values = values;
    }

    public byte[] pack(List<byte[]> entries) {
        throw new UnsupportedOperationException("the header template is encoded and no decoder is here");
    }
}
