package com.brirolor.meiguanggong.admanager

import com.google.gson.annotations.SerializedName

/**
 * One ad the ad server hands out: its id, the picture or video address, how long it shows (s)
 * and the file's checksum (the fields com.un.base.admanager.DeviceAdInfo keeps per ad).
 */
data class AdResponseBean(
    @SerializedName("ad_id")
    val ad_id: String = "",
    @SerializedName("ad_url")
    val ad_url: String = "",
    @SerializedName("dua")
    val dua: Int = 15,
    @SerializedName("crc")
    val crc: String = ""
)
