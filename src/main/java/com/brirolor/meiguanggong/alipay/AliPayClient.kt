/*
 * Runs one AliPay payment for an order string and reports the outcome to a PayClient.PayEvent. pay
 * creates a live data holder, starts the blocking payment on an IO thread, and observes the posted
 * resultStatus while the activity is active, mapping it to success, unknown, cancel or an error
 * code.
 */
package com.brirolor.meiguanggong.alipay

import androidx.fragment.app.FragmentActivity
import com.alipay.sdk.app.PayTask
import com.brirolor.meiguanggong.PayClient
import com.un.utils_.MyLiveData
import com.un.utils_.ThreadManager

class AliPayClient(val activity: FragmentActivity, private val orderInfo: String) :
    PayClient {
    private val payTask = PayTask(activity)

    override fun pay(payEvent: PayClient.PayEvent) {
        val resultLiveData = MyLiveData<String>()
        requestPayResult(resultLiveData)
        resultLiveData.observe(activity) { resultStatus ->
            try {
                // Map the AliPay resultStatus code to the pay event
                when (resultStatus.toIntOrNull()) {
                    9000 -> payEvent.success()
                    // 8000 and 6004 report unknown, not failure; a non-numeric status becomes null
                    // and falls through to error(-1).
                    8000, 6004 -> payEvent.unknown()
                    6001 -> payEvent.cancel()
                    6002 -> payEvent.error(-2)
                    else -> payEvent.error(-1)
                }
            } catch (e: Exception) {
                payEvent.error(-1)
            }
        }
    }

    private fun requestPayResult(resultLiveData: MyLiveData<String>) {
        ThreadManager.getIo().execute {
            runPayAndPostResult(this, resultLiveData)
        }
    }

    companion object {
        private fun runPayAndPostResult(
            client: AliPayClient,
            resultLiveData: MyLiveData<String>
        ) {
            // payV2 blocks until the payment flow ends, which is why it runs on the IO thread and
            // not the caller's.
            val result = client.payTask.payV2(client.orderInfo, true)
            // getValue throws if the result map has no resultStatus entry.
            resultLiveData.value = result.getValue("resultStatus")
        }
    }
}
