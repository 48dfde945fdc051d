package com.un.base.network.http

import com.google.gson.annotations.SerializedName
import com.un.mvvm.http.bean.ResponseBean

/**
 * 服务端统一返回格式 {code, msg, data}，code 为 200 时成功
 */
data class BaseResult<T>(
    @SerializedName("code")
    val code: Int,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: T?,
) : ResponseBean<T> {

    override val isError: Boolean get() = code != SUCCESS_CODE

    override val errorMessage: String? get() = msg

    override val errorCode: String get() = code.toString()

    @Suppress("UNCHECKED_CAST")
    override val result: T get() = data as T

    companion object {
        const val SUCCESS_CODE = 200
    }
}
