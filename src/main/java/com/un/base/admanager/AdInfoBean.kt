/*
 * Gson-mapped holder of a device id, device type and the device's ad entries.
 */
package com.un.base.admanager

import com.google.gson.annotations.SerializedName

class AdInfoBean(
    @SerializedName("deviceId")
    var deviceId: String = "",
    @SerializedName("deviceType")
    var deviceType: String,
    @SerializedName("deviceAdInfo")
    var deviceAdInfo: List<DeviceAdInfo>? = null
)
