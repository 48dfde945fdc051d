/*
 * Encrypts a byte array with a block cipher after padding it to a multiple of four bytes. encrypt
 * pads the data and converts both data and key to little-endian int arrays with toInts.
 * encryptBlocks then mixes the words, and toBytes converts them back to bytes.
 */
package com.amap.api.col.network;

// XXTEA 加密
public final class XxteaCipher {

    public static byte[] encrypt(final byte[] data, final byte[] key) {
        if (data.length == 0) {
            return data;
        }
        int length = data.length;
        // Pads with 1 to 4 bytes, each equal to the pad count. 6 bytes get two bytes of value 2,
        // for a total of 8, and 8 bytes get four bytes of value 4, for 12.
        final int padding = blockSize - length % blockSize;
        final int paddedLength = (length / blockSize + 1) * blockSize;
        final byte[] array = new byte[paddedLength];
        System.arraycopy(data, 0, array, 0, data.length);
        // 以填充长度作为填充字节
        for (; length < paddedLength; length++) {
            array[length] = (byte) padding;
        }
        // toInts builds new arrays, so the in-place updates in encryptBlocks never touch the
        // caller's data or key.
        return toBytes(encryptBlocks(toInts(array), toInts(key)));
    }

    // 小端序字节转 int
    public static int[] toInts(final byte[] bytes) {
        // Expects a length that is a multiple of four, which padded data always has. The bytes 01
        // 02 03 04 become the int 0x04030201.
        final int[] ints = new int[bytes.length >>> 2];
        for (int i = 0; i < bytes.length; ++i) {
            ints[i >>> 2] |= (bytes[i] & 0xFF) << ((i & 0x3) << 3);
        }
        return ints;
    }

    // 小端序 int 转字节
    public static byte[] toBytes(final int[] ints) {
        final byte[] bytes = new byte[ints.length << 2];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)(ints[i >>> 2] >>> ((i & 0x3) << 3) & 0xFF);
        }
        return bytes;
    }

    // 分组长度（字节）
    public static int blockSize;

    static {
        blockSize = 4;
    }

    public static int[] encryptBlocks(final int[] v, final int[] k) {
        final int last = v.length - 1;
        // An array of fewer than two words is returned as it came in.
        if (last <= 0) {
            return v;
        }
        int[] key = k;
        // A key shorter than four words is zero-extended. Words past the fourth are never read,
        // because every key index falls in 0..3.
        if (k.length < 4) {
            key = new int[4];
            System.arraycopy(k, 0, key, 0, k.length);
        }
        int z = v[last];
        // Fewer words get more rounds: 2 words give 6 + 26 = 32 rounds, and 3 words give 6 + 17 =
        // 23.
        int rounds = 6 + 52 / (last + 1);
        int sum = 0;
        while (rounds-- > 0) {
            // 累加 delta 0x9E3779B9
            sum -= 1640531527;
            final int e = sum >>> 2 & 0x3;
            for (int p = 0; p < last; ++p) {
                final int y = v[p + 1];
                // Each word is mixed with z, its already updated predecessor, and y, its not yet
                // updated successor. The key word is picked from the low bits of p and of sum.
                v[p] = (v[p] + ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (y ^ sum) + (z ^ key[(p & 0x3) ^ e])));
                z = v[p];
            }
            final int y = v[0];
            // The last word wraps around to v[0], which has already been updated in this round.
            v[last] = (v[last] + ((z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4) ^ (y ^ sum) + (z ^ key[e ^ (last & 0x3)])));
            z = v[last];
        }
        return v;
    }

}
