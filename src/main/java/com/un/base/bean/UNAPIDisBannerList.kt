package com.un.base.bean

import com.google.gson.annotations.SerializedName

/** 第三方广告轮播项 */
data class UNAPIDisBannerList(
    @SerializedName("id") val id: String?,
    @SerializedName("iconUrl") val iconUrl: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("relText") val relText: String?,
    @SerializedName("bannerType") val bannerType: String?,
    @SerializedName("relAppid") val relAppid: String?,
)
