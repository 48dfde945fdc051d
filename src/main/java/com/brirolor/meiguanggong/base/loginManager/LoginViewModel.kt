package com.brirolor.meiguanggong.base.loginManager

import android.app.Application
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.base.http.serviceApi
import com.un.base.loginManager.UNServiceAPIOneKeyLogin
import com.un.base.network.http.BaseResult
import com.un.base.network.http.CommonLoginData
import com.un.mvvm.http.HttpException
import com.un.mvvm.http.call
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.MyLiveData
import com.un.utils_.PhoneModelUtil
import com.un.utils_.toJsonString
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

/**
 * The login requests of the login clients. Each answers one LoginBean; a failed request also goes
 * to the screen's error handling (its message is shown), except a third-party account that has
 * no phone bound yet.
 */
class LoginViewModel(app: Application) : BaseViewModel(app) {

    /**
     * loginState: 1 logged in (data is the answer), -1 the third-party account has no phone bound
     * yet, 0 failed.
     */
    data class LoginBean(val loginState: Int, val data: UNServiceAPIOneKeyLogin? = null)

    fun pwdLogin(phone: String, password: String): LiveData<LoginBean> =
        login(serviceApi.pwdLogin(body("mobile" to phone, "password" to password)))

    fun smsLogin(phone: String, code: String, sessionCode: String): LiveData<LoginBean> =
        login(serviceApi.smsLogin(body("mobile" to phone, "smsCode" to code, "smsSessionId" to sessionCode)))

    fun qqLogin(token: String): LiveData<LoginBean> =
        login(serviceApi.qqLogin(body("token" to token)))

    fun oneKeyLogin(token: String): LiveData<LoginBean> =
        login(serviceApi.jiguangOneKeyLoginIn(body("loginToken" to token)))

    private fun body(vararg fields: Pair<String, String>): RequestBody =
        mapOf("commonLoginFormData" to CommonLoginData(PhoneModelUtil.getBrandName()), *fields).toJsonString()
            .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

    private fun login(request: Call<BaseResult<UNServiceAPIOneKeyLogin>>): LiveData<LoginBean> {
        val data = MyLiveData<LoginBean>()
        launchIo(isLoading = true, err = { e ->
            val unbound = (e as? HttpException)?.httpInfoBean?.errorCode == CODE_UNBOUND
            data.value = LoginBean(if (unbound) -1 else 0)
            unbound
        }) {
            data.value = LoginBean(1, request.call())
        }
        return data
    }

    companion object {
        /** The server's answer code for a third-party account with no phone bound. */
        const val CODE_UNBOUND = "1001"
    }
}
