package com.un.encrypt

/**
 * 加解密的 native 实现（密钥在 so 中）。so 不在本工程内，仅当 BuildConfig.IS_ENCRYPTION_NATIVE 为 true 时使用。
 */
object EncryptionAndDecryption {

    init {
        System.loadLibrary("encrypt")
    }

    /** 加密结果 */
    class Result(val data: String?, val encryptKey: String?, val signature: String?)

    /** 加密十六进制串，失败返回 null */
    @JvmStatic
    external fun encryption(hex: String): Result?

    /** 解密，返回十六进制串，失败返回 null */
    @JvmStatic
    external fun decrypt(data: String?, encryptKey: String?, signature: String?): String?

    /** 签名 */
    @JvmStatic
    external fun sign(text: String): String
}
