/*
 * Wraps a one-shot location fix in a cold Flow. Each collection creates its own client with
 * LocationUtil's shared option, and the first listener callback sends one value and closes the
 * channel.
 */
package com.un.base.utils

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.un.utils_.ContextUtils
import com.un.utils_.logE
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.callbackFlow

@ExperimentalCoroutinesApi
fun location() = callbackFlow<AMapLocation?> {
    val client = AMapLocationClient(ContextUtils.context)
    client.setLocationListener { location ->
        sendLocation(this, location)
    }
    client.setLocationOption(
        LocationUtil.option
    )
    client.startLocation()
    // Runs both when the channel closes after the first result and when the collector cancels
    // early, so the client is stopped and destroyed in either case.
    awaitClose {
        client.stopLocation()
        client.onDestroy()
    }
}

// Emits a single location (or null on failure) and closes the flow
@ExperimentalCoroutinesApi
private fun sendLocation(
    scope: ProducerScope<AMapLocation?>,
    location: AMapLocation?
) {
    logE("location", "LocationUtil")
    if (location == null || location.errorCode != 0) {
       scope.trySendBlocking(null)
    } else {
        scope.trySendBlocking(location)
    }
    scope.close()
}
