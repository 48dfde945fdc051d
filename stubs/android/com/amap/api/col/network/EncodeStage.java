/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The last stage of the chain a log entry is stored through: the bytes as Base64 text.
 */
package com.amap.api.col.network;

public final class EncodeStage extends CipherChain {
    public EncodeStage(CipherChain next) {
        super(next);
    }

    @Override
    public byte[] transform(byte[] input) {
        return CodecUtil.toBytes(CodecUtil.toBase64(input));
    }
}
