/*
 * Posts the new mobile and its verification code as a JSON body to the new-mobile check endpoint,
 * stores the Int that call returns in liveData, and logs that value.
 */
package com.brirolor.meiguanggong.pages.self.changePhone

import com.brirolor.meiguanggong.base.http.getServiceApi
import com.un.mvvm.http.call
import com.un.utils_.MyLiveData
import com.un.utils_.XLogUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** 校验新手机号 */
suspend fun verifyNewMobile(
    mobile: String?, verifyCode: String?, liveData: MyLiveData<Int>
) {
    val jo = JSONObject()
    jo.put("mobile", mobile)
    jo.put("verifyCode", verifyCode)
    val requestBody = jo
        .toString()
        .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    // Observers receive call's Int result directly, not a fixed true as in the old-mobile check.
    liveData.value = call(getServiceApi().verifyNewMobile(requestBody))
    XLogUtils.i("verifyNewMobile:返回值 ${liveData.value} ", "ChangePhoneViewModel")
}
