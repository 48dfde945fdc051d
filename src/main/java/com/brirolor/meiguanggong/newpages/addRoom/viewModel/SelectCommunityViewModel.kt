/*
 * Looks up communities by name over the network and publishes the matching list to observers. The
 * search puts the name into a JSON body and builds a service with interceptors and an Rx call
 * adapter. It runs the request on a new thread and delivers the outcome on the main thread. An
 * error code, a failure and empty data each publish an empty list, so observers get a list, never
 * null, from every outcome.
 */
package com.brirolor.meiguanggong.newpages.addRoom.viewModel

import android.app.Application
import com.brirolor.meiguanggong.bean.UNServiceCommunityData
import com.brirolor.meiguanggong.request.ApiService
import com.brirolor.meiguanggong.request.BaseObserver
import com.un.base.network.http.BaseResult
import com.un.base.network.http.DeviceInfoInterceptor
import com.un.base.network.http.EncryptionInterceptor
import com.un.base.network.http.TokenInterceptor
import com.un.mvvm.http.HttpUtil
import com.un.mvvm.ui.viewModel.BaseViewModel
import com.un.utils_.ContextUtils
import com.un.utils_.MyLiveData
import com.un.utils_.XLogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class SelectCommunityViewModel(val app: Application):BaseViewModel(app) {


    /**
     * Latest search result. An empty list stands for no match and for any error.
     */
    var communityListData : MyLiveData<List<UNServiceCommunityData>> = MyLiveData()

    /**
     * 按小区名称查询小区信息
     */
    fun searchCommunityInfoByCoName(coName : String){
        // For example, coName "A" gives {"coName":"A"}; JSONObject escapes any quotes in the name.
        val mjson = JSONObject().put("coName", coName).toString();
        val requestBody: RequestBody = mjson.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        // Logs full request and response bodies through XLogUtils at warning level. Being lazy, it
        // is built when the client setup lambda first reads it.
        val loggingInterceptor by lazy {
            HttpLoggingInterceptor(HttpLoggingInterceptor.Logger { message ->
                XLogUtils.w("log: $message", "httpLog", "NotUseStackTrace")
            }).setLevel(HttpLoggingInterceptor.Level.BODY)
        }
        // A fresh service is built on every search. The first lambda adds the interceptors in the
        // order given; the second registers the RxJava2 adapter so fetchCoInfoByCoName can be
        // subscribed to below.
        val service = HttpUtil.create(ContextUtils.getContext(),ApiService::class.java,"https://app.example",{
            it.addInterceptor(DeviceInfoInterceptor())
            it.addInterceptor(TokenInterceptor())
            it.addInterceptor(loggingInterceptor)
            it.addInterceptor(EncryptionInterceptor())
        },{
            it.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        })
        // Work starts on a new thread and callbacks come back on the main thread, where setting
        // LiveData value directly is allowed.
        service.fetchCoInfoByCoName(requestBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<List<UNServiceCommunityData>>() {
                override fun onCodeError(t: BaseResult<List<UNServiceCommunityData>>) {
                    communityListData.value = arrayListOf()
                }

                override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                    communityListData.value = arrayListOf()
                }

                override fun onSuccees(t: BaseResult<List<UNServiceCommunityData>>) {
                    // Null and empty data both publish an empty list, so the !! below only runs on
                    // a non-empty list.
                    if (t.data.isNullOrEmpty()) {
                        communityListData.value = arrayListOf()
                    } else {
                        communityListData.value = t.data!!
                    }
                }

            })
    }
}
