/*
 * Encrypts a byte array with a word-based block mix: bytes are padded to a multiple of four,
 * packed into little-endian 32-bit words, mixed in place over several rounds with a four-word key,
 * and unpacked back to bytes.
 */
package com.amap.api.col.network;

public final class Xxtea {
    public static int blockSize = 4;

    public static byte[] encrypt(byte[] plain, byte[] key) {
        // Empty input is returned as the same array, unpadded.
        if (plain.length == 0) {
            return plain;
        }
        // Pad to the next full block; every pad byte holds the pad length.
        int padding = blockSize - plain.length % blockSize;
        // Always adds 1 to blockSize bytes: 5 bytes get padding 3 up to length 8, and 4 bytes get
        // a whole extra block of 4s, also length 8.
        byte[] padded = new byte[blockSize * (plain.length / blockSize + 1)];
        System.arraycopy(plain, 0, padded, 0, plain.length);
        for (int i = plain.length; i < padded.length; i++) {
            padded[i] = (byte) padding;
        }

        int[] words = toIntArray(padded);
        int[] keyWords = toIntArray(key);
        int n = words.length - 1;
        // With a single word (input under four bytes) no rounds run and the padded bytes come back
        // as they are.
        if (n > 0) {
            // A short key is zero-filled up to four words; the index e ^ p & 3 always stays within
            // words 0 to 3.
            if (keyWords.length < 4) {
                int[] tmp = new int[4];
                System.arraycopy(keyWords, 0, tmp, 0, keyWords.length);
                keyWords = tmp;
            }

            int z = words[n];
            int sum = 0;
            int y;
            int e;
            int p;

            // Round count falls as words grow: 2 words give 6 + 52/2 = 32 rounds, 14 words give 6
            // + 52/14 = 9.
            int q = 6 + 52 / (n + 1);
            while (q-- > 0) {
                sum -= 1640531527;
                e = sum >>> 2 & 3;
                // Each word p is updated from its already updated left neighbour z and the not yet
                // updated right word y; the last word wraps around to use word 0.
                for (p = 0; p < n; p++) {
                    y = words[p + 1];
                    z = words[p]
                        + ((y ^ sum) + (z ^ keyWords[e ^ p & 3]) ^ (z >>> 5 ^ y << 2) + (y >>> 3 ^ z << 4));
                    words[p] = z;
                }
                y = words[0];
                z = words[n] + ((y ^ sum) + (z ^ keyWords[p & 3 ^ e]) ^ (z >>> 5 ^ y << 2)
                    + (y >>> 3 ^ z << 4));
                words[n] = z;
            }
        }

        // Unpacks the words little-endian, so the output has exactly the padded length.
        byte[] result = new byte[words.length << 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) (words[i >>> 2] >>> ((i & 3) << 3) & 255);
        }
        return result;
    }

    // Packs bytes little-endian into 32-bit words.
    public static int[] toIntArray(byte[] bytes) {
        int[] out = new int[bytes.length >>> 2];

        for (int i = 0; i < bytes.length; i++) {
            // For example bytes 01 02 03 04 become the word 0x04030201.
            out[i >>> 2] |= (bytes[i] & 255) << ((i & 3) << 3);
        }

        return out;
    }
}
