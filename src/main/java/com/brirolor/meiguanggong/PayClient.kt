/*
 * pay starts a payment and reports its outcome through PayEvent as success, cancel, an error with
 * a code, or unknown.
 */
package com.brirolor.meiguanggong

interface PayClient {
    interface PayEvent {
        /**
         * 支付成功
         */
        fun success()

        /**
         * 用户取消
         */
        fun cancel()

        /**
         * 支付失败
         */
        fun error(errorCode: Int)

        /**
         * 未知的支付结果
         */
        fun unknown()
    }

    fun pay(payEvent: PayEvent)
}
