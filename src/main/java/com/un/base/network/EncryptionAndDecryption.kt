/*
 * Packs request bodies into Req triples and unpacks response Req objects back to text, using
 * either a native library or the AES and RSA helpers depending on
 * BuildConfig.IS_ENCRYPTION_NATIVE. Both paths hex-encode the body before encryption and
 * hex-decode it after decryption. Every failure surfaces as an EncryptionAndDecryptionException
 * carrying an ErrorInfoBean code.
 */
package com.un.base.network

import com.google.gson.annotations.SerializedName
import com.un.base.BuildConfig
import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.viewModel.ViewModelException
import com.un.utils_.toJsonString
import com.un.utils_.encry.AES
import com.un.utils_.encry.ConvertUtils
import com.un.utils_.encry.RSA
import java.security.SecureRandom

/**
 * 加密解密类
 */
object EncryptionAndDecryption {

    private var random: SecureRandom = SecureRandom()

    /**
     * Each character is a letter or a digit with even odds, and a letter is upper or lower case
     * with even odds. For length 16, about 8 digits and 4 letters of each case are expected.
     */
    fun randomString(length: Int): String {
        val stringBuilder = StringBuilder()
        for (i in 0 until length) {
            when (random.nextInt(2) % 2) {
                0 -> stringBuilder.append(((if (random.nextInt(2) % 2 == 0) 'A'.code else 'a'.code) + random.nextInt(26)).toChar())//生成A-Z或a-z单个字符
                1 -> stringBuilder.append(random.nextInt(10).toString())
            }
        }
        return stringBuilder.toString()
    }

    /**
     * 加密请求数据
     * [body]请求参数
     */
    @Throws(EncryptionAndDecryptionException::class)
    fun encryption(body:String): Req {
        // On the native path, the hex form of body goes to the native encrypter, and a null result
        // fails with decrypt:-100.
        if (BuildConfig.IS_ENCRYPTION_NATIVE){
            val hexStr = ConvertUtils.stringToHexString(body)
            val encryption = com.un.encrypt.EncryptionAndDecryption.encryption(hexStr)
                ?: throw EncryptionAndDecryptionException(
                    ErrorInfoBean("加密失败", "decrypt:-100")
                )
            return Req(encryption.data, encryption.encryptKey, encryption.signature)
        }else{
            // A fresh 16-character AES key is made for each request. The AES output travels as
            // data, the RSA-encrypted key as encryptKey, and a signature over the key as
            // signature.
            val key = randomString(16)
            val data = AES.encryptToBase64(ConvertUtils.stringToHexString(body), key)
            val encryKey: String = RSA.encrypt(key, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl4MEj++Br5IbPYqxWoByKe1pJrCNDhzEd9tPhesnDbtkEmb3glqzuJqpivRZspI3JsFfw6NrpLWjZtjSYf58hukcrfn8w1lnECyWqsBsLV8XTjMBz//OU2tXPQnrH36Iq+zc3hvNsB5aJZD/NY3i/nDKB7PViNMfbTHd5i1HSiwbM2t616r7jAPlsumd81L5M0JkYhUogRZmITTyItGpH6ysKYwf5tIrdTL2I58Uasq7B/eLDX1tzwrRup7/d3F8rATP1wvUUbTronnDfCETpYFYS4tKwo40ZmsxxhHBhWMYq4dzNY4dejFuhgw8Jfy7Cb0EhjPAhQm5U6Q/xf49ZQIDAQAB")
            val sign = RSA.sign(key, "YOUR_RSA_PRIVATE_KEY")
            return Req(data, encryKey, sign)
        }

    }

    /**
     * 解密响应数据
     * [req]响应参数
     */
    @Throws(EncryptionAndDecryptionException::class)
    fun decrypt(req:Req):String{
        var result: String? = null
        try {
            if (BuildConfig.IS_ENCRYPTION_NATIVE){
                // All three Req fields must be non-empty before the native call, and a null result
                // from that call also fails with decrypt:-102.
                if (req.data.isNullOrEmpty()
                    || req.encryptKey.isNullOrEmpty()
                    || req.signature.isNullOrEmpty())
                    throw EncryptionAndDecryptionException(
                        ErrorInfoBean("解密失败", "decrypt:-102")
                    )
                result = com.un.encrypt.EncryptionAndDecryption.decrypt(req.data, req.encryptKey, req.signature)
                if (result == null) throw EncryptionAndDecryptionException(
                    ErrorInfoBean("解密失败", "decrypt:-102")
                )
                return ConvertUtils.hexStringToString(result)
            }else{
                // 验证签名，验证未通过抛出异常
                val key: String? = RSA.decrypt(req.encryptKey, "YOUR_RSA_PRIVATE_KEY")
                // The signature is checked against the decrypted AES key, not against the data,
                // before the key is used on req.data.
                if (!RSA.checkSign(key, req.signature, "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl4MEj++Br5IbPYqxWoByKe1pJrCNDhzEd9tPhesnDbtkEmb3glqzuJqpivRZspI3JsFfw6NrpLWjZtjSYf58hukcrfn8w1lnECyWqsBsLV8XTjMBz//OU2tXPQnrH36Iq+zc3hvNsB5aJZD/NY3i/nDKB7PViNMfbTHd5i1HSiwbM2t616r7jAPlsumd81L5M0JkYhUogRZmITTyItGpH6ysKYwf5tIrdTL2I58Uasq7B/eLDX1tzwrRup7/d3F8rATP1wvUUbTronnDfCETpYFYS4tKwo40ZmsxxhHBhWMYq4dzNY4dejFuhgw8Jfy7Cb0EhjPAhQm5U6Q/xf49ZQIDAQAB")) throw EncryptionAndDecryptionException(ErrorInfoBean("签名验证失败", "decrypt:-100"))
                val hexFile: String? = AES.decryptFromBase64(req.data, key)
                return ConvertUtils.hexStringToString(hexFile)
            }
        } catch (e : Exception) {
            // Any exception inside the try, including the -100 and -102 ones thrown above, leaves
            // here as decrypt:-101 with the Req as JSON in the message.
            throw EncryptionAndDecryptionException(ErrorInfoBean("解密失败 $result : ${req.toJsonString()}", "decrypt:-101"))
        }
    }

    /**
     * Passes the ErrorInfoBean up to ViewModelException, so callers get its message and code pair.
     */
    class EncryptionAndDecryptionException(errorInfoBean: ErrorInfoBean) : ViewModelException(errorInfoBean)

    /**
     * 请求数据类
     */
    data class Req(
        /** data */
        @SerializedName("data")
        val data: String?,
        /** encryptKey */
        @SerializedName("encryptKey")
        val encryptKey: String?,
        /** signature */
        @SerializedName("signature")
        val signature: String?,
    )

}
