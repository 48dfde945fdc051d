/*
 * Sends the two password-reset requests and reports their results through LiveData that the
 * activity observes. sendVerifyCode must succeed first, because it stores the session id that
 * resetPassword later sends as smsSessionId. Both request bodies are JSON built with string
 * templates, with CommonLoginData serialized by Gson and embedded.
 */
package com.brirolor.meiguanggong.pages.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.brirolor.meiguanggong.base.http.getServiceApi
import com.un.base.network.http.CommonLoginData
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.PhoneModelUtil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class ForgetPwdModel(val app: Application) : BaseViewModel(app) {
    var phoneNum = MutableLiveData("")  // 手机号
    var verifyCode = ""    //验证码
    /**
     * Empty until sendVerifyCode returns; the activity refuses to reset while it is empty.
     */
    var sessionCode = ""    //获取的验证码时返回值
    var resetPassword = MutableLiveData("")    //重置密码
    var eyeOpen = MutableLiveData(true)  //眼睛打开
    var verifyCodeSendSuccess = MutableLiveData(false) //验证码发送成功
    var forgetPwdSuccess = MutableLiveData(false) // 密码修改成功

    fun resetPassword() {
        launchIo(showLoading = true) {
            // Gson.toJson on a String yields a quoted, escaped JSON string, so password and
            // smsCode have no literal quotes around them, while mobile and smsSessionId do.
            call(
                getServiceApi().newForgetPwd(
                    ("{\"commonLoginFormData\":${
                    Gson().toJson(
                        CommonLoginData(
                            PhoneModelUtil.getBrandName()
                        ), CommonLoginData::class.java)
                    },\"mobile\":\"${phoneNum.value}\",\"password\":${Gson().toJson(resetPassword.value.toString())}" +
                            ",\"smsCode\":${Gson().toJson(verifyCode)},\"smsSessionId\":\"${sessionCode}\"}").toRequestBody(
                        "application/json; charset=utf-8".toMediaTypeOrNull()
                    ))
            )
            // Reached only if call returns without throwing; postValue hands the change to
            // observers on the main thread.
            forgetPwdSuccess.postValue(true)
        }
    }

    fun sendVerifyCode() {
        launchIo {
            sessionCode =  call(getServiceApi().sendSmsVerify(
                ("{" +
                "\"commonLoginFormData\":${
                Gson().toJson(
                    CommonLoginData(
                        PhoneModelUtil.getBrandName()
                    ), CommonLoginData::class.java
                )
                },\"mobile\":\"${phoneNum.value}\"" +
                ",\"actionType\":4}").toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )))

            // Each post of true makes the activity start a countdown on the code button.
            verifyCodeSendSuccess.postValue(true)
        }
    }
}
