/*
 * Serializable model of a community as received in JSON, matched to keys through Gson's
 * SerializedName annotations. Each field is a read-only nullable String defaulting to null,
 * holding names and ids for the community and its city, area and province. Gson fills them
 * reflectively, so absent keys stay null.
 */
package com.brirolor.meiguanggong.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class UNServiceCommunityData : Serializable {
    /**
     * 社区地址。
     */
    @SerializedName("coAddress")
    val coAddress: String? = null

    /**
     * 社区id。
     */
    @SerializedName("coId")
    val coId: String? = null

    /**
     * 社区名称
     */
    @SerializedName("coName")
    val coName: String? = null

    /**
     * 社区所属城市id。
     */
    @SerializedName("cityId")
    val cityId: String? = null

    /**
     * 社区所属城市。
     */
    @SerializedName("cityName")
    val cityName: String? = null


    /**
     * 社区所属地区。
     */
    @SerializedName("areaName")
    val areaName: String? = null

    /**
     * 社区所属地区id。
     */
    @SerializedName("areaId")
    val areaId: String? = null


    /**
     * 社区所属省份id。
     */
    @SerializedName("provinceId")
    val provinceId: String? = null

    /**
     * 社区所属省份。
     */
    @SerializedName("provinceName")
    val provinceName: String? = null


}
