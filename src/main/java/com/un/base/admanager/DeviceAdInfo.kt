/*
 * Gson-mapped, Serializable record of one ad entry, the element type of AdInfoBean.deviceAdInfo.
 */
package com.un.base.admanager

import com.google.gson.annotations.SerializedName
import com.pridelix.banner.uitls.MD5Util
import java.io.Serializable

data class DeviceAdInfo(
    @SerializedName("ad_id")
    val ad_id: String = "",
    @SerializedName("ad_url")
    val ad_url: String = "",
    @SerializedName("dua")
    val dua: Int = 15,

    @SerializedName("localAdPath")
    var localAdPath:String? = null,
    @SerializedName("adResType")
    val adResType: Int,
    @SerializedName("adUrlMD5")
    var adUrlMD5: String = MD5Util.md5(ad_url),
    @SerializedName("crc")
    var crc: String
): Serializable
