/*
 * Encrypts outgoing requests and decrypts JSON responses for endpoints whose path contains
 * "encrypt". intercept first filters by path and host. Unless the path contains "encryptBack", it
 * then replaces the query string and any JSON or form body with the data, encryptKey and signature
 * that EncryptionAndDecryption produces. After the call proceeds, a JSON response body is parsed
 * as a Req, decrypted and swapped in. A decryption failure is logged with the plain and encrypted
 * parameters and rethrown as HttpException.
 */
package com.un.base.network.http

import com.un.base.network.EncryptionAndDecryption
import com.un.base.network.EncryptionAndDecryption.EncryptionAndDecryptionException
import com.un.base.network.EncryptionAndDecryption.Req
import com.un.mvvm.http.HttpException
import com.un.mvvm.http.HttpException.HttpInfoBean
import com.un.utils_.XLogUtils
import com.un.utils_.gson
import com.un.utils_.toJsonString
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

class EncryptionInterceptor : Interceptor {

    /**
     * Writes the body into an in-memory buffer and decodes it as UTF-8, so its plain text can be
     * encrypted.
     */
    private fun RequestBody.readBody(): String {
        val buffer = Buffer()
        writeTo(buffer)
        return buffer.readUtf8()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val url = request.url
        val urlPath = url.encodedPath
        // Paths containing "encryptBack" also pass this check because they contain "encrypt"; they
        // skip request encryption below but still get their response decrypted.
        if (!urlPath.contains("encrypt")) {
            return chain.proceed(chain.request())
        }  //不需要加密的
        val host = url.host
        // Matching hosts bypass both request encryption and response decryption.
        if (host.contains("mock-api.example")) {
            return chain.proceed(chain.request())
        }
        var encrypted: Req? = null
        var plainParams: String? = null
        if (!urlPath.contains("encryptBack")) {
            var params = ""
            val names = url.queryParameterNames
            if (names.isNotEmpty()) {
                val newUrlBuilder = url.newBuilder()
                val querySb = StringBuilder()
                // Every value of every name is joined as name=value in the order OkHttp reports
                // them, so ?a=1&b=2&a=3 gives "a=1&a=3&b=2". All the original parameters are
                // removed, leaving only the three encrypted ones.
                names.forEach { name ->
                    val values = url.queryParameterValues(name)
                    newUrlBuilder.removeAllQueryParameters(name)
                    values.forEach { value ->
                        if (querySb.isNotEmpty()) {
                            querySb.append('&')
                        }
                        querySb.append("$name=${value}")
                    }
                }
                params = querySb.toString()
                plainParams = params
                encrypted = EncryptionAndDecryption.encryption(params)
                newUrlBuilder.addQueryParameter("data", encrypted.data)
                newUrlBuilder.addQueryParameter("encryptKey", encrypted.encryptKey)
                newUrlBuilder.addQueryParameter("signature", encrypted.signature)
                val newUrl = newUrlBuilder.build()
                request = request.newBuilder().url(newUrl).build()
            }
            // If both the query and the body are encrypted, encrypted and plainParams end up
            // holding the body's values, which are the ones logged on failure.
            val body = request.body
            // The whole JSON body is read and replaced by the JSON form of the Req, keeping the
            // original content type and HTTP method.
            if (body != null && body.contentType()?.type == "application" && body.contentType()?.subtype == "json") {
                params = body.readBody()
                plainParams = params
                encrypted = EncryptionAndDecryption.encryption(params)
                val encryptedBody = encrypted.toJsonString().toRequestBody(body.contentType())
                val method = request.method
                request = request.newBuilder().method(method, encryptedBody).build()
            } else if (body != null && body is FormBody) {
                var index = 0
                val fieldCount = body.size
                val formSb = StringBuilder()
                while (index < fieldCount) {
                    if (formSb.isNotEmpty()) {
                        formSb.append('&')
                    }
                    val name = body.name(index)
                    val value = body.value(index)
                    formSb.append("$name=${value}")
                    index++
                }
                params = formSb.toString()
                plainParams = params
                encrypted = EncryptionAndDecryption.encryption(params)
                val encryptedBody =
                    FormBody
                        .Builder()
                        .add("data", encrypted.data!!)
                        .add("encryptKey", encrypted.encryptKey!!)
                        .add("signature", encrypted.signature!!)
                        .build()
                val method = request.method
                request = request.newBuilder().method(method, encryptedBody).build()
            }
        }
        val response = chain.proceed(request)
        val body = response.body
        // Only application/json responses are decrypted. string() consumes the original body, so a
        // new body holding the decrypted text is built with the same content type.
        if (body != null && body.contentType()?.type == "application" && body.contentType()?.subtype == "json") {
            val json = body.string()
            try {
                val encryptedResponse = gson.fromJson(json, Req::class.java)
                val decrypted = EncryptionAndDecryption.decrypt(encryptedResponse)
                return response.newBuilder().body(decrypted.toResponseBody(body.contentType())).build()
            } catch (e: EncryptionAndDecryptionException) {
                XLogUtils.e(
                    "url:${request.url} \n请求参数:$plainParams \n加密请求参数:$encrypted \n返回值:$json \n 解密失败",
                    "EncryptionInterceptor"
                )
                throw HttpException(
                    HttpInfoBean(
                        msg = "${e.errorInfoBean.message}  ${request.url}",
                        type = when (e.errorInfoBean.errorCode) {
                            "decrypt:-100" -> "http:-100"
                            "decrypt:-101" -> "http:-101"
                            else -> "http:-100"
                        },
                        requestInfo = request.toString(),
                        sourceBodyInfo = json
                    )
                )
            }
        }
        // Responses without a body or with a non-JSON body are returned unchanged.
        return response
    }

    companion object {

    }
}
