package com.un.base.network.http

import com.un.mvvm.http.bean.ResponseBean

/**
 * The server's answer: {"code": 200, "msg": "...", "data": ...}. Code 200 is success; any other
 * code is an error whose text is msg.
 */
class BaseResult<T> : ResponseBean<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    override val isError: Boolean
        get() = code != 200
    override val errorMessage: String?
        get() = msg
    override val errorCode: String
        get() = code.toString()

    @Suppress("UNCHECKED_CAST")
    override val result: T
        get() = data as T

    override fun toString(): String = "BaseResult(code=$code, msg=$msg, data=$data)"
}
