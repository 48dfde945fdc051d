package com.un.encrypt

import com.un.base.network.EncryptionAndDecryption.Req
import com.un.utils_.encry.AES
import com.un.utils_.encry.RSA

/**
 * The encryption core (in the original a native library, which is not here): the same AES key
 * plus RSA scheme and keys as the Kotlin path of com.un.base.network.EncryptionAndDecryption. The
 * RSA private key is a placeholder, unless the setting app.rsa.private.key (PKCS#8 in Base64) hands
 * it one, as api.url points the app at a server.
 */
object EncryptionAndDecryption {
    private const val PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAl4MEj++Br5IbPYqxWoByKe1pJrCNDhzEd9tPhesnDbtkEmb3glqzuJqpivRZspI3JsFfw6NrpLWjZtjSYf58hukcrfn8w1lnECyWqsBsLV8XTjMBz//OU2tXPQnrH36Iq+zc3hvNsB5aJZD/NY3i/nDKB7PViNMfbTHd5i1HSiwbM2t616r7jAPlsumd81L5M0JkYhUogRZmITTyItGpH6ysKYwf5tIrdTL2I58Uasq7B/eLDX1tzwrRup7/d3F8rATP1wvUUbTronnDfCETpYFYS4tKwo40ZmsxxhHBhWMYq4dzNY4dejFuhgw8Jfy7Cb0EhjPAhQm5U6Q/xf49ZQIDAQAB"
    private val PRIVATE_KEY = System.getProperty("app.rsa.private.key") ?: "YOUR_RSA_PRIVATE_KEY"

    /** Encrypts hex text with a new AES key; the key travels RSA-encrypted and signed. */
    fun encryption(hex: String): Req? {
        val key = com.un.base.network.EncryptionAndDecryption.randomString(16)
        return Req(AES.encryptToBase64(hex, key), RSA.encrypt(key, PUBLIC_KEY), RSA.sign(key, PRIVATE_KEY))
    }

    /** Gives the hex text back, or null when the key's signature does not verify. */
    fun decrypt(data: String, encryptKey: String, signature: String): String? {
        val key = RSA.decrypt(encryptKey, PRIVATE_KEY)
        if (!RSA.checkSign(key, signature, PUBLIC_KEY)) return null
        return AES.decryptFromBase64(data, key)
    }

    /** RSA signature of the text, e.g. of the user id in the websocket address. */
    fun sign(text: String): String = RSA.sign(text, PRIVATE_KEY)
}
