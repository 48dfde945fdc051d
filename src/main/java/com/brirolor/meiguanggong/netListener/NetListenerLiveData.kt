/*
 * Publishes network connectivity changes as one shared LiveData of NetType. While it has active
 * observers, it registers a ConnectivityManager callback. The callback posts NONE when a network
 * is lost and Connected when one becomes available. It posts WIFI or CELL only on the first
 * matching capability change after a loss. The connection flags are shared between this object and
 * its inner callback, which runs on a system thread, so values are published with postValue.
 */
package com.brirolor.meiguanggong.netListener

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.brirolor.meiguanggong.UnApplication
import com.un.utils_.XLogUtils
import kotlin.LazyThreadSafetyMode

/**
 * 网络变化监听Livedata
 */
class NetListenerLiveData : LiveData<NetType>() {

    private var isWifiConnected = false
    private var isCellConnected = false
    /**
     * Set by onLost and cleared by the next Wi-Fi or cellular capability change, so the transport
     * type is posted once per reconnection rather than on every capability update.
     */
    private var awaitingReconnect = false
    lateinit var networkCallback: NetworkCallback
    lateinit var networkRequest: NetworkRequest
    private var connectivityManager:ConnectivityManager
    init {
        networkCallback = NetworkCallbackImpl()
        // No transport or capability is added to the builder, so the request is not limited to
        // Wi-Fi or cellular.
        networkRequest = NetworkRequest.Builder().build()
        connectivityManager =
            UnApplication.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    inner class NetworkCallbackImpl : NetworkCallback() {
        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            XLogUtils.i("onCapabilitiesChanged thread=${Thread.currentThread().name} \n network = $network \n networkCapabilities = $networkCapabilities",TAG)
            // Wi-Fi is tested first, so a network reporting both transports is treated as WIFI.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                XLogUtils.i("NetListenerLiveData WIFI网络已连接",TAG)
                isWifiConnected=true
                if (awaitingReconnect) {
                    awaitingReconnect = false
                    // Posts through the companion singleton, not through this outer object, so
                    // only observers of instance receive the value.
                    instance.postValue(NetType.WIFI)
                }
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                XLogUtils.i("NetListenerLiveData 移动网络已连接",TAG)
                isCellConnected=true
                if (awaitingReconnect) {
                    awaitingReconnect = false
                    instance.postValue(NetType.CELL)
                }
            } else {
                // Other transports are only logged, and awaitingReconnect stays true until a Wi-Fi
                // or cellular change arrives.
                XLogUtils.i("NetListenerLiveData 网络已连接: 网络类型暂未检测",TAG)
            }
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            XLogUtils.d("NetListenerLiveData onLost 网络已断开 Thread=${Thread.currentThread().name} $network",TAG)
            isCellConnected=false
            isWifiConnected=false
            awaitingReconnect = true
            // Any lost network clears both flags and posts NONE, even if another network might
            // still be up.
            instance.postValue(NetType.NONE)
        }
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            XLogUtils.d("NetListenerLiveData onAvailable 网络已连接 Thread=${Thread.currentThread().name} $network.",TAG)
            instance.postValue(NetType.Connected)
        }
    }

    override fun onActive() {
        super.onActive()
        // Registration is tied to having observers, and onInactive removes it, so each
        // registration is paired with one unregistration.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
        super.onInactive()
    }


    companion object {
        const val TAG = "NetListener"
        /**
         * Creation is synchronized so that only one instance exists; init reads
         * UnApplication.context, so the first access must come after that context is set.
         */
        val instance: NetListenerLiveData by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetListenerLiveData() }
    }
}
