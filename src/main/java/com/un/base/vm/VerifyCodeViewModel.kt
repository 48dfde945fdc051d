/*
 * Requests SMS verification codes and logs in with them through the base API service. sendCode
 * posts the brand, mobile and action type, and keeps the returned session id in sessionCode and in
 * loginConfig. loginByCode sends that id with the typed code, so it needs a prior sendCode on the
 * same instance, or it sends an empty id.
 */
package com.un.base.vm

import android.app.Application
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.un.base.config.loginConfig
import com.un.base.loginManager.loginOperate
import com.un.base.network.http.CommonLoginData
import com.un.base.network.http.baseApiService
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData
import com.un.utils_.PhoneModelUtil
import com.un.utils_.toJsonString
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class VerifyCodeViewModel(app: Application) : BaseViewModel(app) {

    var sessionCode: String = ""

    fun sendCode(phoneNumber: String, actionType: Int): LiveData<Boolean> {
        val data = MyLiveData<Boolean>()
        launchIo(isShowDialog = true) {
            val commonLoginData = CommonLoginData(brand = PhoneModelUtil.getBrandName())
            // Built by hand: Gson quotes and escapes the phone number, while actionType goes in
            // raw, so phone "555" and type 1 give "mobile":"555","actionType":1.
            val jsonData = "{\"commonLoginFormData\":${Gson().toJson(commonLoginData, CommonLoginData::class.java)}," +
                    "\"mobile\":${Gson().toJson(phoneNumber)},\"actionType\":$actionType}"
            val requestBody = jsonData.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            sessionCode = baseApiService.sendSmsVerify(requestBody).call()
            // If call() throws, this line and the save below are skipped, so data never gets a
            // value.
            data.value = true
            loginConfig.smsSesssionId = sessionCode
        }
        return data
    }

    fun sendLoginCode(phoneNumber: String): LiveData<Boolean> {
        return sendCode(phoneNumber, ACTION_TYPE_lOGIN)
    }

    /**
     * Logs in with the phone and the code sent under sessionCode (POST /ws/sms/login) and saves
     * the login; the LiveData answers true once saved.
     */
    fun loginByCode(phoneNumber: String, code: String): LiveData<Boolean> {
        val data = MyLiveData<Boolean>()
        launchIo(isShowDialog = true) {
            val jsonData = mapOf(
                "commonLoginFormData" to CommonLoginData(brand = PhoneModelUtil.getBrandName()),
                "mobile" to phoneNumber, "smsCode" to code, "smsSessionId" to sessionCode
            ).toJsonString()
            val requestBody = jsonData.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val login = baseApiService.smsLogin(requestBody).call()
            // loginOperate.logIn runs on the main dispatcher and finishes before the LiveData is
            // set to true.
            withContext(Dispatchers.Main) { loginOperate.logIn(login) }
            data.value = true
        }
        return data
    }

    companion object {
        /**
         * Sent as actionType; sendLoginCode passes this value, 1.
         */
        const val ACTION_TYPE_lOGIN = 1
        const val ACTION_TYPE_CHANGE_PWD = 2
        const val ACTION_TYPE_REGISTER = 3
        const val ACTION_TYPE_FORGET_PWD = 4
        const val ACTION_TYPE_CHANGE_PHONE_OLD = 5
        const val ACTION_TYPE_CHANGE_PHONE_NEW = 6
    }

}
