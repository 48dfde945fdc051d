/*
 * Runs Retrofit calls whose body is a ResponseBean and unwraps its result, wrapping I/O errors,
 * runtime errors, error responses and empty bodies in HttpException. Variants add a cache pass, a
 * Flow and a loading wrapper; the core call executes synchronously and blocks its thread.
 */
@file:JvmName("HttpUtilKt")

package com.un.mvvm.http

import com.un.mvvm.http.HttpException.HttpInfoBean
import com.un.mvvm.http.bean.ResponseBean
import com.un.mvvm.ui.viewModel.IoLoading
import com.un.utils_.CacheData
import com.un.utils_.MyLiveData
import java.io.IOException
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call

/**
 * 同步方式请求网络
 * @throws HttpException 网络连接故障、超时、返回数据有错误或返回的数据为空
 */
@Throws(HttpException::class)
fun <T> Call<out ResponseBean<T>>.call(): T {
    var responseText: String?=null
    try {
        val response = this.execute()
        // Kept outside the try so failure info can include the response description even when the
        // body is null.
        responseText = response.toString()
        val responseBean = response.body()
        if(responseBean!=null){
            if(responseBean.isError){
                throw HttpException(HttpInfoBean(responseBean.errorMessage?:"",responseBean.errorCode,this.request().toString(),responseBean.toString(),responseBean.result))
            }else{
                return  responseBean.result
            }
        }
    }catch (e:java.io.IOException){
        throw HttpException(HttpInfoBean(e.message?:"网络链接错误", "http:-1",this.request().toString(),responseText,e))
    }catch (r:RuntimeException){
        throw HttpException(HttpInfoBean(r.message?:"网络连接超时", "http:-2",this.request().toString(),responseText,r))
    }
    // Reached when body() is null, reported with code http:-3.
    throw HttpException(HttpInfoBean("无返回数据", "http:-3",this.request().toString(),responseText))
}

@Throws(HttpException::class)
@JvmName("callOf")
fun <T> call(c: Call<out ResponseBean<T>>): T = c.call()

@Throws(HttpException::class)
fun <T> Call<out ResponseBean<T>>.callCache(cacheName: String, cacheLiveData: MyLiveData<T?>): T? {
    // Only a MyCall exposes returnType, which gives T's runtime type for reading the cache; other
    // calls skip caching.
    if(this is MyCall){
        val type = this.returnType() as ParameterizedType
        val tClass = type.actualTypeArguments[0]
        //先读取缓存 如果有则发送数据给liveData
        val cacheData = CacheData.readData<T>(cacheName,tClass)
        if(cacheData!=null){
            // Cache is posted before the network call, so observers can get two values: the cached
            // one, then the fresh one when saveDataCheck returns true.
            cacheLiveData.value = cacheData
        }
        //联网请求数据 如果有则保存缓存数据
        val call = this.call()
        if(CacheData.saveDataCheck(cacheName,call)){
           cacheLiveData.value = call
        }
        return call
    }else{
        return this.call()
    }
}

/**
 * 以Flow方式请求网络，收集时发送请求结果
 * 请求失败时抛出HttpException
 */
fun <T> Call<out ResponseBean<T>>.callFlow(): Flow<T?> {
    // The request runs when the flow is collected, not when callFlow is called.
    return flow {
        emit(call())
    }
}

@Throws(HttpException::class)
fun <T> Call<out ResponseBean<T>>.call(loading: IoLoading?=null, message:String?=null) : T?{
    var t:T?=null
    var requested = false
    loading?.run {
        showLoading {
            if(message!=null){
                loading.message = message
            }
            t = call()
            requested = true
        }
    }
    // Makes the request directly when loading is null or showLoading did not run the block.
    if(!requested){
        t = call()
    }
    return t
}
