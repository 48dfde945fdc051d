package com.melledex.communication.websocket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.un.utils_.NetworkUtil
import com.un.utils_.XLogUtils

/**
 * Receives CONNECTIVITY_ACTION. When the network is back and the websocket has been set up but is
 * not logged in, it connects again at once instead of waiting for the handler's next retry.
 */
class WsNetStatusReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // The sticky broadcast delivered on registering is the current state, not a change.
        if (isInitialStickyBroadcast) return
        val connected = NetworkUtil.isNetworkConnected(context)
        val bootStrap = CommunicationBootStrap.instance
        XLogUtils.i("网络状态变化 connected=$connected isLoginIn=${bootStrap.isLoginIn()}", TAG)
        if (connected && bootStrap.hadExistMsgCallback() && !bootStrap.isLoginIn()) {
            bootStrap.connect(true)
        }
    }

    companion object {
        private const val TAG = "WsNetStatusReceiver"
    }
}
