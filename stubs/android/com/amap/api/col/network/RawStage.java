/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * The first stage of a log chain: the bytes as they are.
 */
package com.amap.api.col.network;

public final class RawStage extends CipherChain {
    @Override
    public byte[] transform(byte[] input) {
        return input;
    }
}
