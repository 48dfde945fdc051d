package com.un.mvvm.http.bean

/**
 * The envelope every server response comes in.
 */
interface ResponseBean<T> {
    val isError: Boolean
    val errorMessage: String?
    val errorCode: String
    val result: T
}
