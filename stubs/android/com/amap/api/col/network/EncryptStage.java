/*
 * Stand-in for an AMap search SDK internal that no served jar holds under this name (the vendored
 * com.amap.api.col.network code calls it); only the members that code calls.
 * A log chain stage that encrypts with XXTEA (the tree's XxteaCipher). The SDK's log key is not
 * in the tree, so the key is a placeholder and stays one.
 */
package com.amap.api.col.network;

public final class EncryptStage extends CipherChain {
    static final byte[] KEY = CodecUtil.toBytes("YOUR_LOG_KEY_PLACEHOLDER");

    public EncryptStage(CipherChain next) {
        super(next);
    }

    @Override
    public byte[] transform(byte[] input) {
        return XxteaCipher.encrypt(input, KEY);
    }
}
