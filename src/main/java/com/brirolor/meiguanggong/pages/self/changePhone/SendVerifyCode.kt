/*
 * Sends a mobile number as a JSON body to the verification-code endpoint, then sets liveData to
 * true.
 */
package com.brirolor.meiguanggong.pages.self.changePhone

import com.brirolor.meiguanggong.base.http.getServiceApi
import com.un.mvvm.http.call
import com.un.utils_.MyLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** 发送验证码 */
suspend fun sendVerifyCode(
    mobile: String?, liveData: MyLiveData<Boolean>
) {
    val jo = JSONObject()
    // JSONObject.put with a null value removes the key, so a null mobile sends an empty object.
    jo.put("mobile", mobile)
    val requestBody = jo
        .toString()
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    call(getServiceApi().sendVerify(requestBody))
    // Reached only if call returns normally.
    liveData.value = true
}
