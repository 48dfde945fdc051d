/*
 * Base for chained byte transforms: each stage may wrap a next stage, and process feeds input from
 * the innermost stage outward. For A(B(C)), process runs C's transform, then B's on C's output,
 * then A's on B's output; a stage with a null next transforms the input directly.
 */
package com.amap.api.col.network;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class CipherChain {
    /**
     * Inner stage; null marks the end of the chain.
     */
    public CipherChain next;

    public CipherChain() {
    }

    public CipherChain(CipherChain next) {
        this.next = next;
    }

    // Runs the inner chain first, then this stage's transform.
    public final byte[] process(byte[] input) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        byte[] upstream = next != null ? next.process(input) : input;
        return transform(upstream);
    }

    public abstract byte[] transform(byte[] input) throws CertificateException, NoSuchAlgorithmException, IOException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException;
}
