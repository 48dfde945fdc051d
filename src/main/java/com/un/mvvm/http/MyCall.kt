package com.un.mvvm.http

import java.lang.reflect.Type

/**
 * A call that knows its declared response type, e.g. ResponseBean<T>.
 */
interface MyCall {
    fun returnType(): Type
}
