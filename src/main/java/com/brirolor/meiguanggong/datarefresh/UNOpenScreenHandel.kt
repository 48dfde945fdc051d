/*
 * Prepares and gates the open-screen advertisement for a logged-in user. requestData stops early
 * when no user id is stored or the cached house record disables ads. Otherwise it starts a
 * one-shot location lookup, whose result is written into userConfig, and queries the ad endpoint,
 * whose response goes to OpenScreenSubscriber. checkOpenScreen later reads those userConfig values
 * to decide whether the ad may show. The two requests run in parallel, so a check made before the
 * location callback can find no city code and return false. A single shared instance is created
 * lazily through the companion object.
 */
package com.brirolor.meiguanggong.datarefresh

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.brirolor.meiguanggong.base.HouseDetail.UserHouseDetailCache
import com.brirolor.meiguanggong.request.ApiService
import com.un.base.config.userConfig
import com.un.mvvm.http.HttpUtil
import com.un.utils_.ContextUtils
import com.un.utils_.XLogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.logging.HttpLoggingInterceptor

class UNOpenScreenHandel private constructor() {

    @Throws(Exception::class)
    fun requestData(){
        if(userConfig.userId.isNullOrEmpty()){
            return
        }


        val houseDetail = UserHouseDetailCache.instance.houseUser
        // A missing house record does not block the request; only an explicit adShowState of false
        // does.
        if(houseDetail!=null){
            if(!houseDetail.adShowState){
                return
            }
        }


        // Neither call waits for the other, so the ad query may finish before the location has
        // been saved.
        requestLocation()
        queryOpenScreen()
    }

    @Throws(Exception::class)
    fun requestLocation() {
        val mLocationClient = AMapLocationClient(ContextUtils.getContext())
        // The listener stops and destroys its own client after the first result, so each call
        // creates and releases a separate client.
        mLocationClient.setLocationListener { aMapLocation: AMapLocation? ->
            saveLocation(aMapLocation)
            mLocationClient.stopLocation()
            mLocationClient.onDestroy()
        }
        val option = AMapLocationClientOption()
        //设置为节省电量定位模式
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
        //设置只定位一次
        option.isOnceLocation = true
        // Cache disabled so the single fix is a fresh reading rather than a stored one.
        option.isLocationCacheEnable = false
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option)
        //启动定位
        mLocationClient.startLocation()
    }

    private fun saveLocation(aMapLocation: AMapLocation?) {
        // A null result is ignored, leaving the previously stored location untouched.
        if (aMapLocation != null) {
            // Error code 0 means success; on any other code the old userConfig values are kept and
            // only a log line is written.
            if (aMapLocation.getErrorCode() == 0) {
                userConfig.locationCityCode = aMapLocation.getCityCode()
                userConfig.locationCityName = aMapLocation.getCity()
                userConfig.locationLatitude = aMapLocation.getLatitude()
                userConfig.locationLongitude = aMapLocation.getLongitude()
            } else {
                //定位失败
                XLogUtils.e("location Error, ErrCode=" + aMapLocation.getErrorCode() + ",ErrorInfo=" + aMapLocation.getErrorInfo())
            }
        }
    }
    fun queryOpenScreen() {
        // The lazy value is local, so each query builds a new interceptor, which logs full request
        // and response bodies.
        val logging by lazy {
            val interceptor = HttpLoggingInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            interceptor
        }

        HttpUtil.create(ContextUtils.getContext(), ApiService::class.java,
                "https://openscreen.example", { logging },
                { })
                .queryOpenScreenInfo()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OpenScreenSubscriber())
    }
    /**
     * 检查开屏广告是否展示
     */
    fun checkOpenScreen(): Boolean {
        if (userConfig.userId.isNullOrEmpty()) {
            // 还没有登录
            return false
        }
        val houseDetail = UserHouseDetailCache.instance.houseUser
        if(houseDetail!=null){
            if(!houseDetail.adShowState){
                return false
            }
        }

        // No saved city code means no successful location yet, so no ad is shown.
        if (userConfig.locationCityCode.isNullOrEmpty()) {
            return false
        }
        val openScreenState = userConfig.openScreenState
        if (!openScreenState) {
            // 开屏广告设置为 false
            return false
        }

        // openScreenCity lists city codes where the ad is disabled. If it is "c1,c2" and the
        // location code is "c2", the loop returns false. An empty setting splits into one empty
        // string, which matches no non-empty code.
        val openScreenCities = userConfig.openScreenCity.split(",")
        val locationCityCode = userConfig.locationCityCode
        for (city in openScreenCities) {
            if (city == locationCityCode) {
                // 当前城市开屏广告设置为false
                return false
            }
        }
        return true
    }

    /**
     * Always returns false and reads no state.
     */
    val isOpenScreenAD: Boolean
        get() = false

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first access still yields one
         * instance.
         */
        val instance: UNOpenScreenHandel by lazy { UNOpenScreenHandel() }

    }
}
