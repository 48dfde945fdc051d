package com.un.utils_.encry

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/** AES/ECB/PKCS5Padding，密钥为 16 位字符串，密文以 Base64 传输 */
object AES {

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    private fun cipher(mode: Int, key: String): Cipher =
        Cipher.getInstance(TRANSFORMATION).apply { init(mode, SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")) }

    @JvmStatic
    fun encryptToBase64(plain: String, key: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    @JvmStatic
    fun decryptFromBase64(data: String?, key: String?): String? {
        if (data == null || key == null) return null
        return String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}
