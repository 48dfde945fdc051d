/*
 * Uploads a local file, a Uri's path or a byte array to the OSS bucket and returns the URL
 * reported by the upload callback. Each overload builds a PutObjectRequest with the same callback
 * parameters and sends it through one shared OSSClient. It then reads data.url from the callback's
 * JSON reply. The client gets temporary credentials from a provider that requests an STS token
 * through baseApiService.getAliOssToken. None of these objects is built before the first upload.
 * Client, service and JSON failures are rethrown as OssFileException, carrying a code plus the
 * source path or object name.
 */
package com.un.base.utils

import android.net.Uri
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.un.base.config.userConfig
import com.un.base.network.http.BaseRequest
import com.un.base.network.http.baseApiService
import com.un.mvvm.http.call
import com.un.mvvm.ui.ErrorInfoBean
import com.un.mvvm.ui.viewModel.ViewModelException
import com.un.utils_.ContextUtils
import java.io.File
import org.json.JSONException
import org.json.JSONObject

object FileUpload {
    /**
     * Supplies credentials whenever the SDK asks for them, fetching a fresh STS token on every
     * call. The token is keyed by the user id, or "android" when no user is set.
     */
    private class FederationCredentialProvider : OSSFederationCredentialProvider() {
        override fun getFederationToken(): OSSFederationToken? {
            return try {
                val stsToken = call(baseApiService.getAliOssToken(userConfig.userId ?: "android"))
                OSSFederationToken(
                    stsToken.accessKeyId,
                    stsToken.accessKeySecret,
                    stsToken.securityToken,
                    stsToken.expiration
                )
            } catch (e: Exception) {
                // Any failure, in the request or in reading the token, is printed and turned into
                // a null token instead of being rethrown.
                e.printStackTrace()
                null
            }
        }
    }

    /**
     * Error info that also keeps the path, Uri text or object name of the failed upload, so
     * callers can tell which item broke.
     */
    class OssErrorInfoBean(message: String, errorCode: String = "", val filePath: String) :
        ErrorInfoBean(message, errorCode)

    /**
     * Carries the OSS error info as a ViewModelException.
     */
    class OssFileException(ossErrorInfoBean: OssErrorInfoBean) :
        ViewModelException(ossErrorInfoBean)

    /**
     * lazy accepts these provider objects because each one implements () -> T. Each value is built
     * once, on first access, under lazy's default synchronized mode.
     */
    private val credentialProvider: FederationCredentialProvider by lazy(CredentialProviderFactory)
    /**
     * Building the client reads credentialProvider, which initializes that lazy value as well.
     */
    private val ossClient: OSSClient by lazy(OssClientProvider)
    private val callbackParams: Map<String, String> by lazy(CallbackParamsProvider)
    /**
     * The default name is computed per call. For example, user 42 uploading a.jpg at 1700000000000
     * gives 42_1700000000000_a.jpg, and with no user it starts with logout_.
     */
    fun uploadFile(
        filePath: File,
        fileName: String = "${userConfig.userId ?: "logout"}_${
            System.currentTimeMillis()
        }_${filePath.name}"
    ): String {
        /**
         * Rejects missing paths and directories before any network work. It reuses code -102,
         * which also marks an unreadable callback reply.
         */
        if (!filePath.exists() || !filePath.isFile)
            throw OssFileException(
                OssErrorInfoBean(
                    "文件不存在",
                    "aliOss:-102",
                    filePath.path,
                )
            )
        val put = PutObjectRequest("un-wulian", fileName, filePath.path)
        /**
         * Attaches the backend callback to the request; the callback's reply body is what yields
         * the URL below.
         */
        put.callbackParam = callbackParams
        return try {
            // putObject is the SDK's synchronous call, so this method blocks the calling thread
            // until OSS and the callback respond.
            val call = ossClient.putObject(put)
            Log.d("FileUpload", "PutObject UploadSuccess")

            Log.d("FileUpload", "ETag" + call.eTag)
            Log.d("FileUpload", "RequestId" + call.requestId)
            Log.d("FileUpload", "serverCallbackReturnBody" + call.serverCallbackReturnBody)
            // Expects a reply shaped like {"data":{"url":...}}; a missing data object or url key
            // throws JSONException, which is mapped to -102.
            JSONObject(call.serverCallbackReturnBody).getJSONObject("data").getString("url")
        } catch (e: ClientException) {
            // Client-side failures map to -100, keeping only the code and the path.
            throw OssFileException(OssErrorInfoBean("网络错误", "aliOss:-100", filePath.path))
        } catch (e: ServiceException) {
            // Service errors put the OSS raw message and error code into the text under -101.
            throw OssFileException(
                OssErrorInfoBean(
                    "${e.rawMessage} code:${e.errorCode}",
                    "aliOss:-101",
                    filePath.path
                )
            )
        } catch (e: JSONException) {
            // Exceptions of any other type propagate unwrapped.
            throw OssFileException(OssErrorInfoBean("文件上传错误", "aliOss:-102", filePath.path))
        }
    }

    /**
     * Uploads from the Uri's path component with no existence check, and the default name carries
     * no file-name suffix.
     */
    fun uploadFile(
        filePath: Uri,
        fileName: String = "${userConfig.userId ?: "logout"}_${
            System.currentTimeMillis()
        }"
    ): String {
        val put = PutObjectRequest("un-wulian", fileName, filePath.path)
        put.callbackParam = callbackParams
        try {
            val call = ossClient.putObject(put)
            Log.d("FileUpload", "PutObject UploadSuccess")

            Log.d("FileUpload", "ETag" + call.eTag)
            Log.d("FileUpload", "RequestId" + call.requestId)
            Log.d("FileUpload", "serverCallbackReturnBody" + call.serverCallbackReturnBody)
            return JSONObject(call.serverCallbackReturnBody).getJSONObject("data")
                .getString("url")
        } catch (e: ClientException) {
            // Error reports carry the whole Uri string, not just the path that was uploaded.
            throw OssFileException(OssErrorInfoBean("网络错误", "aliOss:-100", filePath.toString()))
        } catch (e: ServiceException) {
            throw OssFileException(
                OssErrorInfoBean(
                    "${e.rawMessage} code:${e.errorCode}",
                    "aliOss:-101",
                    filePath.toString()
                )
            )
        } catch (e: JSONException) {
            throw OssFileException(
                OssErrorInfoBean(
                    "文件上传错误",
                    "aliOss:-102",
                    filePath.toString()
                )
            )
        }
    }


    /**
     * Uploads in-memory bytes; with no source path, errors carry the object name instead.
     */
    fun uploadFile(
        byteArray: ByteArray,
        fileName: String = "${userConfig.userId ?: "logout"}_${
            System.currentTimeMillis()
        }"
    ): String {
        val put = PutObjectRequest("un-wulian", fileName, byteArray)
        put.callbackParam = callbackParams
        try {
            val call = ossClient.putObject(put)
            Log.d("FileUpload", "PutObject UploadSuccess")

            Log.d("FileUpload", "ETag" + call.eTag)
            Log.d("FileUpload", "RequestId" + call.requestId)
            Log.d("FileUpload", "serverCallbackReturnBody" + call.serverCallbackReturnBody)
            return JSONObject(call.serverCallbackReturnBody).getJSONObject("data")
                .getString("url")
        } catch (e: ClientException) {
            throw OssFileException(OssErrorInfoBean("网络错误", "aliOss:-100", fileName))
        } catch (e: ServiceException) {
            throw OssFileException(
                OssErrorInfoBean(
                    "${e.rawMessage} code:${e.errorCode}",
                    "aliOss:-101",
                    fileName
                )
            )
        } catch (e: JSONException) {
            throw OssFileException(
                OssErrorInfoBean(
                    "文件上传错误",
                    "aliOss:-102",
                    fileName
                )
            )
        }
    }

    /**
     * Gives lazy a named initializer; invoke builds a new provider, but lazy calls it only once.
     */
    private object CredentialProviderFactory : () -> FederationCredentialProvider {
        override fun invoke(): FederationCredentialProvider {
            return FederationCredentialProvider()
        }
    }

    private object CallbackParamsProvider : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            // The callback URL is built on BaseRequest.defUrl. The escaped dollar signs keep
            // ${bucket}, ${object}, ${size} and ${mimeType} as literal placeholders in the body
            // sent with the request, rather than Kotlin templates.
            return mapOf(
                "callbackUrl" to BaseRequest.defUrl + "/thirdService/v1/common/upload/callback",
                "callbackBody" to "\${bucket}&object=\${object}&size=\${size}&mimeType=\${mimeType}",
            )
        }
    }

    /**
     * Builds the single client with the application context and the shared credential provider.
     */
    private object OssClientProvider : () -> OSSClient {
        override fun invoke(): OSSClient {
            return OSSClient(
                ContextUtils.getContext(),
                // the oss.endpoint setting points uploads at this machine (a domain bound to the bucket)
                System.getProperty("oss.endpoint") ?: "oss-cn-hangzhou.aliyuncs.com",
                credentialProvider
            )
        }
    }
}
