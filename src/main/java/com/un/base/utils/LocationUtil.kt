/*
 * Starts location updates for a screen and hands each result back through a LiveData, asking for
 * location permissions first when the caller allows it. start builds a fresh MyLiveData for each
 * call and wires the client's listener to dispatchLocation. It then applies the shared option,
 * starts the client and ties client shutdown to the activity's ON_DESTROY. The client is created
 * once per LocationUtil instance and reused across start calls, while option lives in the
 * companion and is also used by the flow-based location().
 */
package com.un.base.utils

import android.Manifest
import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.github.dfqin.grantor.PermissionListener
import com.github.dfqin.grantor.PermissionsUtil
import com.un.utils_.ContextUtils
import com.un.utils_.MyLiveData
import com.un.utils_.toast

class LocationUtil {

    /**
     * Built on first access, so no client exists until start reaches a branch that uses it.
     */
    private val clientLazy by lazy { AMapLocationClient(ContextUtils.context) }

    private val client: AMapLocationClient
        get() = clientLazy

    fun start(
        activity: Activity,
        requestPermission: Boolean
    ): LiveData<AMapLocation?> {
        // Each call gets its own holder, but a later start on the same instance replaces the
        // client's listener, so earlier holders stop receiving values.
        val mapLiveData = MyLiveData<AMapLocation?>()
        if (!PermissionsUtil.hasPermission(
                activity,
                *locationPermissions
            )
        ) {
            // With requestPermission false the caller gets an immediate null instead of a prompt.
            if (requestPermission)
                PermissionsUtil.requestPermission(activity,
                    object : PermissionListener {
                        override fun permissionGranted(permission: Array<String>) {
                            client.setLocationListener { location ->
                                dispatchLocation(
                                    mapLiveData,
                                    location
                                )
                            }
                            client.setLocationOption(option)
                            client.startLocation()
                            releaseAtDestroy(activity)
                        }

                        override fun permissionDenied(permission: Array<String>) {
                            mapLiveData.setValue(null)
                        }
                    },
                    locationPermissions,
                    false, PermissionsUtil.TipInfo("", "", "", "")
                )
            else {
                mapLiveData.setValue(null)
            }
        } else {
            client.setLocationListener { location -> dispatchLocation(mapLiveData, location) }
            client.setLocationOption(option)
            client.startLocation()
            releaseAtDestroy(activity)
        }
        return mapLiveData
    }

    // The client stops and is released with the screen that started it.
    private fun releaseAtDestroy(activity: Activity) {
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                client.stopLocation()
                client.onDestroy()
            }
        })
    }

    companion object{

        private fun dispatchLocation(
            mapLiveData: MyLiveData<AMapLocation?>,
            location: AMapLocation?
        ) {
            // Any nonzero errorCode counts as failure, so null reaches observers both when
            // permission is missing and when a fix fails.
            if (location == null || location.errorCode != 0) {
                toast("定位失败，请重新开启定位")
                mapLiveData.setValue(null)
            } else
                mapLiveData.setValue(location)
        }

        val locationPermissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION // 获取大概位置，使用基站，WiFi定位
            , Manifest.permission.ACCESS_FINE_LOCATION// 获取精确地位，使用WiFi，GPS定位
        )

        /**
         * One option object serves every LocationUtil and location(); changes made through it
         * reach each later setLocationOption call that passes it.
         */
        private val optionLazy by lazy { AMapLocationClientOption() }

        val option: AMapLocationClientOption
            get() = optionLazy

    }
}
