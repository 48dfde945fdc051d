/*
 * Posts the old mobile and its verification code as a JSON body to the old-mobile check endpoint,
 * and signals success by setting liveData to true.
 */
package com.brirolor.meiguanggong.pages.self.changePhone

import com.brirolor.meiguanggong.base.http.getServiceApi
import com.un.mvvm.http.call
import com.un.utils_.MyLiveData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** 校验老手机号 */
suspend fun verifyOldMobile(
    mobile: String?, verifyCode: String?, liveData: MyLiveData<Boolean>
) {
    val jo = JSONObject()
    jo.put("mobile", mobile)
    // A null argument removes its key from the JSON, so the request omits that field.
    jo.put("verifyCode", verifyCode)
    val requestBody = jo
        .toString()
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    call(getServiceApi().verifyOldMobile(requestBody))
    liveData.value = true
}
