/*
 * Error message plus optional code; toString names the concrete subclass.
 */
package com.un.mvvm.ui

open class ErrorInfoBean(val message: String, val errorCode: String? = null) {
    override fun toString(): String = "${javaClass.simpleName}(message=$message, errorCode=$errorCode)"
}
