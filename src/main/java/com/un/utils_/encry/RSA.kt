package com.un.utils_.encry

import android.util.Base64
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/** RSA/ECB/PKCS1Padding 加解密与 SHA256withRSA 签名，密钥与结果均为 Base64 */
object RSA {

    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    private const val SIGN_ALGORITHM = "SHA256withRSA"

    private fun publicKey(key: String): PublicKey =
        KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))

    private fun privateKey(key: String): PrivateKey =
        KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(Base64.decode(key, Base64.NO_WRAP)))

    /** 公钥加密 */
    @JvmStatic
    fun encrypt(text: String, publicKey: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey(publicKey))
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /** 私钥解密 */
    @JvmStatic
    fun decrypt(data: String?, privateKey: String): String? {
        if (data == null) return null
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey(privateKey))
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    /** 私钥签名 */
    @JvmStatic
    fun sign(text: String, privateKey: String): String {
        val signature = Signature.getInstance(SIGN_ALGORITHM)
        signature.initSign(privateKey(privateKey))
        signature.update(text.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP)
    }

    /** 公钥验签 */
    @JvmStatic
    fun checkSign(text: String?, sign: String?, publicKey: String): Boolean {
        if (text == null || sign == null) return false
        val signature = Signature.getInstance(SIGN_ALGORITHM)
        signature.initVerify(publicKey(publicKey))
        signature.update(text.toByteArray(Charsets.UTF_8))
        return signature.verify(Base64.decode(sign, Base64.NO_WRAP))
    }
}
